/*
 * Takes one DualButtonState and returns a copy whose availability carries the primary and
 * secondary buttons, with each ModeButtonState among them enabled.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import kotlin.jvm.internal.Lambda
import state.DualButtonState

/** Copies the primary and secondary ModeButtonState buttons with the flag switched on. */
class CaptureViewModelMicOnlyLambda20 : Lambda<DualButtonState>(1), (DualButtonState) -> DualButtonState {

    override fun invoke(dualButtonState: DualButtonState): DualButtonState {
        val availability = dualButtonState.availability
        var primary = availability.primary
        // The slots are checked independently. For example, a disabled ModeButtonState primary
        // becomes enabled, while a secondary that is not a ModeButtonState is left as it was.
        if (primary is ModeButtonState) {
            primary = primary.copy(isEnabled = true)
        }
        var secondary = availability.secondary
        if (secondary is ModeButtonState) {
            secondary = secondary.copy(isEnabled = true)
        }
        // Both slots are rebuilt through withButtons at once, even if neither changed.
        return dualButtonState.copy(availability.withButtons(primary, secondary))
    }
}
