/*
 * Applies the stored mute flag to a capture button state that holds one button, producing a new
 * state through copy.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.MuteButton

// Sets the mute flag on the single button, if it is a mute button; a missing button stays missing.
class CaptureViewModelApplyMuteStateCaptureButton(
    private val isMuted: Boolean
) : (CaptureButtonState) -> CaptureButtonState {
    /**
     * Binding state.button to a local in the when gives the smart cast to MuteButton; any other
     * value goes back unchanged.
     */
    override fun invoke(state: CaptureButtonState): CaptureButtonState =
        state.copy(
            button = when (val button = state.button) {
                is MuteButton -> button.copy(isMuted = isMuted)
                else -> button
            }
        )
}
