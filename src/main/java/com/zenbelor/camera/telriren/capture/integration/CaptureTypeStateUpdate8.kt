/*
 * Copies a DualButtonState, setting isLongPressDownLight to true on the availability's primary and
 * secondary buttons, each only if it is a CaptureButtonConfig. Both go through withButtons.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.DualButtonState

class CaptureTypeStateUpdate8 : (DualButtonState) -> DualButtonState {

    override fun invoke(state: DualButtonState): DualButtonState {
        return state.copy(
            availability = state.availability.withButtons(
                primary = if (state.availability.primary is CaptureButtonConfig) {
                    state.availability.primary.copy(
                        isLongPressDownLight = true
                    )
                } else {
                    state.availability.primary
                },
                secondary = if (state.availability.secondary is CaptureButtonConfig) {
                    state.availability.secondary.copy(
                        isLongPressDownLight = true
                    )
                } else {
                    state.availability.secondary
                }
            )
        )
    }
}
