/*
 * Disables the button of a CaptureButtonState if it is a noise suppression button; any other
 * button is kept unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.NoiseSuppressionButton
import capturestate.CaptureButtonState

class HideNoiseCaptureButtonState : (CaptureButtonState) -> CaptureButtonState {
  override fun invoke(state: CaptureButtonState): CaptureButtonState =
    state.copy(
      button =
        when (val button = state.button) {
          // A missing button stays missing.
          null -> null
          is NoiseSuppressionButton -> button.copy(enabled = false)
          else -> button
        },
    )
}
