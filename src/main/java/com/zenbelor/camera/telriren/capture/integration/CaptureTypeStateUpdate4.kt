/*
 * Copies a DualButtonState, clearing isLongPressDownLight to false on the primary and secondary
 * buttons of its availability, each only when it is a CaptureButtonConfig. Both are handed to
 * withButtons.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.DualButtonState

class CaptureTypeStateUpdate4 : (DualButtonState) -> DualButtonState {

    override fun invoke(state: DualButtonState): DualButtonState {
        return state.copy(
            availability = state.availability.withButtons(
                primary = if (state.availability.primary is CaptureButtonConfig) {
                    state.availability.primary.copy(
                        isLongPressDownLight = false
                    )
                } else {
                    state.availability.primary
                },
                secondary = if (state.availability.secondary is CaptureButtonConfig) {
                    state.availability.secondary.copy(
                        isLongPressDownLight = false
                    )
                } else {
                    state.availability.secondary
                }
            )
        )
    }
}
