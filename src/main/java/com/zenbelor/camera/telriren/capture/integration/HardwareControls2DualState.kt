/*
 * Reducer that returns a copy of a DualButtonState with hardwareControl2Supported set to enabled
 * on both its primary and secondary buttons.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import kotlin.jvm.internal.Lambda
import states.DualButtonState

class HardwareControls2DualState(
    private val enabled: Boolean
) : (DualButtonState) -> DualButtonState, Lambda<DualButtonState>(1) {
    override fun invoke(state: DualButtonState): DualButtonState {
        // Each button is checked on its own: a CaptureButtonFlagsState gets the new flag value,
        // while a button of any other type goes into withButtons unchanged.
        return state.copy(
            availability = state.availability.withButtons(
                primary = state.availability.primary.let { button ->
                    if (button is CaptureButtonFlagsState) button.copy(hardwareControl2Supported = enabled) else button
                },
                secondary = state.availability.secondary.let { button ->
                    if (button is CaptureButtonFlagsState) button.copy(hardwareControl2Supported = enabled) else button
                }
            )
        )
    }
}
