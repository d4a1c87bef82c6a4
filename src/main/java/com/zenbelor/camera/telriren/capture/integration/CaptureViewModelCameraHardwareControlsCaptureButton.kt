/*
 * Sets the stored enabled flag on the one button in a capture button state when that button is a
 * CaptureButtonFlagsState.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState

// Sets the hardware control flag on the single button, if it matches.
class CaptureViewModelCameraHardwareControlsCaptureButton(
    private val isEnabled: Boolean
) : (CaptureButtonState) -> CaptureButtonState {
    /**
     * The local binding in the when gives the smart cast; any other button value is passed back
     * unchanged in the copied state.
     */
    override fun invoke(state: CaptureButtonState): CaptureButtonState =
        state.copy(
            button = when (val button = state.button) {
                is CaptureButtonFlagsState -> button.copy(isEnabled = isEnabled)
                else -> button
            }
        )
}
