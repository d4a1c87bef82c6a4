/*
 * Builds a CaptureButtonState reducer for a single button: a counted button is enabled only when
 * the count is above zero, and any other button is kept as it is.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CountedCaptureButton
import states.CaptureButtonState

internal class ClearCaptureButtonCountState(
        private val count: Int,
    ) : (CaptureButtonState) -> CaptureButtonState {
        override fun invoke(state: CaptureButtonState): CaptureButtonState {
            val button = state.button
            return state.copy(
                button = when (button) {
                    is CountedCaptureButton -> button.copy(enabled = count > 0)
                    else -> button
                },
            )
        }
    }
