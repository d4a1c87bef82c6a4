/*
 * Sets the recording-allowed flag of a copied mic mode state from the offered buttons and the view
 * model's current capture mode.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton
import com.zenbelor.camera.telriren.capture.layout.buttons.MicModeButton
import viewstate.MicModeState
import captureevent.CaptureEventType

private class MicModeAllowedReducer(private val availableButtons: Set<CaptureButton>, private val viewModel: CaptureViewModel) : (MicModeState) -> MicModeState {
    /**
     * The mode flow's value is read only when no mic mode button is offered, since the check
     * short-circuits.
     */
    override fun invoke(state: MicModeState): MicModeState {
        // Allowed when the button is offered or the selected mode already records
        val isRecordingAllowed = availableButtons.any { it is MicModeButton }
            || viewModel.captureModeFlow.value.selectedMode.captureEvent() is CaptureEventType.Recording
        return state.copy(recordingAllowed = isRecordingAllowed)
    }
}
