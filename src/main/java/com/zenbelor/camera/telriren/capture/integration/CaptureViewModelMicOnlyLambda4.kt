/*
 * Takes one DualButtonState and returns a copy whose availability holds the primary and secondary
 * buttons, with each ButtonLayoutItem among them disabled.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import kotlin.jvm.internal.Lambda
import state.DualButtonState

/** Copies the primary and secondary ButtonLayoutItem buttons with the flag switched off. */
class CaptureViewModelMicOnlyLambda4 : Lambda<DualButtonState>(1), (DualButtonState) -> DualButtonState {

    override fun invoke(dualButtonState: DualButtonState): DualButtonState {
        val availability = dualButtonState.availability
        var primary = availability.primary
        // The two slots are checked on their own. For example, a ButtonLayoutItem primary with a
        // secondary of another type gives a disabled primary and an untouched secondary.
        if (primary is ButtonLayoutItem) {
            primary = primary.copy(isEnabled = false)
        }
        var secondary = availability.secondary
        if (secondary is ButtonLayoutItem) {
            secondary = secondary.copy(isEnabled = false)
        }
        // Both slots go back through withButtons together, even when neither was changed.
        return dualButtonState.copy(availability.withButtons(primary, secondary))
    }
}
