/*
 * Copies a DualButtonState, setting isLongPressDownLight to true on the primary and secondary
 * buttons of its availability, each only if it is a CaptureButtonConfig. Both results are passed
 * together to withButtons.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.DualButtonState

class CaptureTypeStateUpdate12 : (DualButtonState) -> DualButtonState {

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
