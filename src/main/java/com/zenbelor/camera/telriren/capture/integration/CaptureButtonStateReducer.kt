/*
 * Replaces the capture button held in a capture button state with the one the capture event
 * carries, copying everything else.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CaptureButtonState
import captureevent.CaptureEvent

private class CaptureButtonStateReducer(private val captureMode: CaptureEvent) : (CaptureButtonState) -> CaptureButtonState {
    override fun invoke(state: CaptureButtonState): CaptureButtonState {
        return state.copy(captureButton = captureMode.captureButton)
    }
}
