/*
 * Copies only the dual button visibility flag from a capture event into a dual button state,
 * keeping other fields.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.DualButtonState
import captureevent.CaptureEvent

private class DualButtonStateReducer(private val captureMode: CaptureEvent) : (DualButtonState) -> DualButtonState {
    override fun invoke(state: DualButtonState): DualButtonState {
        return state.copy(
            dualButtonVisible = captureMode.dualButtonVisible
        )
    }
}
