/*
 * Applies a nullable noise suppression setting to both slots of a dual button snapshot, then
 * rebuilds the snapshot with withButtons and copies it into the state.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.DualButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.NoiseSuppressionButton

// Sets the noise suppression flag on the primary and secondary buttons where they are noise suppression buttons.
class CaptureViewModelApplyNoiseSuppressionDualButton(
    private val isNoiseSuppressionEnabled: Boolean?
) : (DualButtonState) -> DualButtonState {
    /**
     * Each slot is handled on its own: with a null setting, a noise suppression button in the
     * primary slot gets false, while a secondary of another type stays unchanged; both values are
     * still passed to withButtons.
     */
    override fun invoke(state: DualButtonState): DualButtonState =
        state.copy(
            snapshot = state.snapshot.withButtons(
                primaryButton = when (val primaryButton = state.snapshot.primaryButton) {
                    is NoiseSuppressionButton -> primaryButton.copy(isNoiseSuppressionEnabled = isNoiseSuppressionEnabled ?: false)
                    else -> primaryButton
                },
                secondaryButton = when (val secondaryButton = state.snapshot.secondaryButton) {
                    is NoiseSuppressionButton -> secondaryButton.copy(isNoiseSuppressionEnabled = isNoiseSuppressionEnabled ?: false)
                    else -> secondaryButton
                }
            )
        )
}
