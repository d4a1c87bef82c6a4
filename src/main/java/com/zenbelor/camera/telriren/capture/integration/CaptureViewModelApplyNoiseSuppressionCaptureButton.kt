/*
 * Applies a nullable noise suppression setting to the one button held by a capture button state,
 * converting null to false.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.NoiseSuppressionButton

// Sets the noise suppression flag on the single button, if it is a noise suppression button.
class CaptureViewModelApplyNoiseSuppressionCaptureButton(
    private val isNoiseSuppressionEnabled: Boolean?
) : (CaptureButtonState) -> CaptureButtonState {
    /**
     * The when on a local gives the smart cast; with a null setting, a noise suppression button
     * ends up with false, and other values are returned as is.
     */
    override fun invoke(state: CaptureButtonState): CaptureButtonState =
        state.copy(
            button = when (val button = state.button) {
                is NoiseSuppressionButton -> button.copy(isNoiseSuppressionEnabled = isNoiseSuppressionEnabled ?: false)
                else -> button
            }
        )
}
