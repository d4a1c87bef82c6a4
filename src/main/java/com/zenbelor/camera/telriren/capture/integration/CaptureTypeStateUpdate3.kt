/*
 * Copies a CaptureButtonState and clears isLongPressDownLight to false on its button when that
 * button is a CaptureButtonConfig.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.CaptureButtonState

class CaptureTypeStateUpdate3 : (CaptureButtonState) -> CaptureButtonState {

    override fun invoke(state: CaptureButtonState): CaptureButtonState {
        return state.copy(
            button = if (state.button != null && state.button is CaptureButtonConfig) {
                state.button.copy(
                    isLongPressDownLight = false
                )
            } else {
                state.button
            }
        )
    }
}
