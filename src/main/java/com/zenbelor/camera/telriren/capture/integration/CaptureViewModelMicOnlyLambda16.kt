/*
 * Takes one DualButtonState and returns a copy whose availability carries the primary and
 * secondary buttons, with each ButtonLayoutItem among them enabled.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import kotlin.jvm.internal.Lambda
import state.DualButtonState

/** Copies the primary and secondary ButtonLayoutItem buttons with the flag switched on. */
class CaptureViewModelMicOnlyLambda16 : Lambda<DualButtonState>(1), (DualButtonState) -> DualButtonState {

    override fun invoke(dualButtonState: DualButtonState): DualButtonState {
        val availability = dualButtonState.availability
        var primary = availability.primary
        // Each slot is tested separately. For example, a disabled ButtonLayoutItem secondary is
        // enabled while a primary of another type is left alone.
        if (primary is ButtonLayoutItem) {
            primary = primary.copy(isEnabled = true)
        }
        var secondary = availability.secondary
        if (secondary is ButtonLayoutItem) {
            secondary = secondary.copy(isEnabled = true)
        }
        // Both slots are passed to withButtons together, whether or not either one changed.
        return dualButtonState.copy(availability.withButtons(primary, secondary))
    }
}
