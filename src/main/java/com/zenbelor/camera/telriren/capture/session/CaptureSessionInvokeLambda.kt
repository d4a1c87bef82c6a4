package com.zenbelor.camera.telriren.capture.session

// Default configuration block: leaves the builder unchanged.
internal val CaptureSessionInvokeLambda: CaptureSessionSettings.CaptureSessionBuilder.() -> Unit = {}
