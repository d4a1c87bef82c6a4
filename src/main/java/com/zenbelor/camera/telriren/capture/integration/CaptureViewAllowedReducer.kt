/*
 * Allows capture buttons in a capture view state only when the offered buttons include a capture
 * view button, copying other fields.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureViewButton
import viewstate.CaptureViewState

private class CaptureViewAllowedReducer(private val availableButtons: Set<CaptureButton>) : (CaptureViewState) -> CaptureViewState {
    override fun invoke(state: CaptureViewState): CaptureViewState {
        // With an empty button set this is false.
        val captureButtonsAllowed = availableButtons.any { it is CaptureViewButton }
        return state.copy(captureButtonsAllowed = captureButtonsAllowed)
    }
}
