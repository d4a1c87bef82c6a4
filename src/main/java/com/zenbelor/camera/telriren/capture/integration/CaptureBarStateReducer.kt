/*
 * Sets a capture bar state's visibility from the capture event's flag, and every other field of
 * the state carries over unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CaptureBarState
import captureevent.CaptureEvent

private class CaptureBarStateReducer(private val captureMode: CaptureEvent) : (CaptureBarState) -> CaptureBarState {
    override fun invoke(state: CaptureBarState): CaptureBarState {
        return state.copy(
            captureBarVisible = captureMode.captureBarVisible
        )
    }
}
