/*
 * Copies a CaptureButtonState, setting isLongPressDownLight to true on its button when that button
 * is a CaptureButtonConfig.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.CaptureButtonState

class CaptureTypeStateUpdate7 : (CaptureButtonState) -> CaptureButtonState {

    override fun invoke(state: CaptureButtonState): CaptureButtonState {
        return state.copy(
            button = if (state.button != null && state.button is CaptureButtonConfig) {
                state.button.copy(
                    isLongPressDownLight = true
                )
            } else {
                state.button
            }
        )
    }
}
