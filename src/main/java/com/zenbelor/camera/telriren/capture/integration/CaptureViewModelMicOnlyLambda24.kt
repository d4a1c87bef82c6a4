/*
 * Takes one DualButtonState and returns a copy whose availability carries the primary and
 * secondary buttons, with each ButtonIconItem among them enabled.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import kotlin.jvm.internal.Lambda
import state.DualButtonState

/** Copies the primary and secondary ButtonIconItem buttons with the flag switched on. */
class CaptureViewModelMicOnlyLambda24 : Lambda<DualButtonState>(1), (DualButtonState) -> DualButtonState {

    override fun invoke(dualButtonState: DualButtonState): DualButtonState {
        val availability = dualButtonState.availability
        var primary = availability.primary
        // Each slot is tested on its own. For example, a disabled ButtonIconItem primary is
        // enabled, while a secondary of another type passes through.
        if (primary is ButtonIconItem) {
            primary = primary.copy(isEnabled = true)
        }
        var secondary = availability.secondary
        if (secondary is ButtonIconItem) {
            secondary = secondary.copy(isEnabled = true)
        }
        // Both slots are handed to withButtons together, whether or not either was changed.
        return dualButtonState.copy(availability.withButtons(primary, secondary))
    }
}
