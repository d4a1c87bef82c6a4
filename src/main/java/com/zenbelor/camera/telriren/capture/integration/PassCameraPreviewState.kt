package com.zenbelor.camera.telriren.capture.integration

/**
 * Passes the camera preview state through unchanged.
 */
internal val passCameraPreviewState: suspend (Boolean) -> Boolean = { isVisible -> isVisible }
