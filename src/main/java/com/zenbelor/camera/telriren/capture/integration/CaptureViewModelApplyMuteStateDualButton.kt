/*
 * Applies the stored mute flag to a two-slot button snapshot: the primary and secondary slots are
 * checked separately, and the snapshot is rebuilt through withButtons.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.DualButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.MuteButton

// Sets the mute flag on the primary and secondary buttons where they are mute buttons.
class CaptureViewModelApplyMuteStateDualButton(
    private val isMuted: Boolean
) : (DualButtonState) -> DualButtonState {
    /**
     * Each slot is tested on its own, so with a mute button as primary and another type as
     * secondary, only the primary changes; if neither is a mute button, both are passed back as
     * they were.
     */
    override fun invoke(state: DualButtonState): DualButtonState =
        state.copy(
            snapshot = state.snapshot.withButtons(
                primaryButton = when (val primaryButton = state.snapshot.primaryButton) {
                    is MuteButton -> primaryButton.copy(isMuted = isMuted)
                    else -> primaryButton
                },
                secondaryButton = when (val secondaryButton = state.snapshot.secondaryButton) {
                    is MuteButton -> secondaryButton.copy(isMuted = isMuted)
                    else -> secondaryButton
                }
            )
        )
}
