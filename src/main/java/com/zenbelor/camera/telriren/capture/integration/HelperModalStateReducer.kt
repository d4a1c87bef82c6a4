/*
 * Copies the helper modal from a capture event into a helper modal state, leaving every other
 * field of the state as is.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.HelperModalState
import captureevent.CaptureEvent

private class HelperModalStateReducer(private val captureMode: CaptureEvent) : (HelperModalState) -> HelperModalState {
    override fun invoke(state: HelperModalState): HelperModalState {
        return state.copy(helperModal = captureMode.helperModal)
    }
}
