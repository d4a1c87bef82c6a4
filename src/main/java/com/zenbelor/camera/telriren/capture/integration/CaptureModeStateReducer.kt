/*
 * Stores the whole capture event as the capture mode of a copied state, replacing whatever mode it
 * held before.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CaptureModeState
import captureevent.CaptureEvent

private class CaptureModeStateReducer(private val captureMode: CaptureEvent) : (CaptureModeState) -> CaptureModeState {
    override fun invoke(state: CaptureModeState): CaptureModeState {
        return state.copy(captureMode = captureMode)
    }
}
