/*
 * Reducer that sets hardwareControl2Supported to enabled on the single button of a
 * CaptureButtonState when that button is a CaptureButtonFlagsState.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import kotlin.jvm.internal.Lambda
import states.CaptureButtonState

class HardwareControls2ButtonState(
    private val enabled: Boolean
) : (CaptureButtonState) -> CaptureButtonState, Lambda<CaptureButtonState>(1) {
    override fun invoke(state: CaptureButtonState): CaptureButtonState {
        // A null button stays null, and a button of another type is kept as is, so only the flag
        // can differ.
        val button = state.button?.let { b ->
            if (b is CaptureButtonFlagsState) b.copy(hardwareControl2Supported = enabled) else b
        }
        return state.copy(
            button = button
        )
    }
}
