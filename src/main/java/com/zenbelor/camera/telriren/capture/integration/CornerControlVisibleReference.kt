/*
 * Exposes CaptureButtonState's visible property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureButtonState

internal val CornerControlVisibleReference = CaptureButtonState::visible
