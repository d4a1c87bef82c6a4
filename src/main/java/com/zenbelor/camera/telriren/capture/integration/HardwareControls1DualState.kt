/*
 * Reducer that returns a copy of a DualButtonState with hardwareControl1Supported set to enabled
 * on both its primary and secondary buttons.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import kotlin.jvm.internal.Lambda
import states.DualButtonState

class HardwareControls1DualState(
    private val enabled: Boolean
) : (DualButtonState) -> DualButtonState, Lambda<DualButtonState>(1) {
    override fun invoke(state: DualButtonState): DualButtonState {
        // Only buttons that are CaptureButtonFlagsState are copied with the new flag; any other
        // button type is passed through unchanged.
        return state.copy(
            availability = state.availability.withButtons(
                primary = state.availability.primary.let { button ->
                    if (button is CaptureButtonFlagsState) button.copy(hardwareControl1Supported = enabled) else button
                },
                secondary = state.availability.secondary.let { button ->
                    if (button is CaptureButtonFlagsState) button.copy(hardwareControl1Supported = enabled) else button
                }
            )
        )
    }
}
