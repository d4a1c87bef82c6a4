/*
 * Disables the single button of a CaptureButtonState when it is a mode button; any other button is
 * kept as it is.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import capturestate.CaptureButtonState

class MicOnlyCaptureButtonModeButton : (CaptureButtonState) -> CaptureButtonState {
  override fun invoke(state: CaptureButtonState): CaptureButtonState =
    state.copy(
      button =
        when (val button = state.button) {
          // An absent button stays absent.
          null -> null
          is ModeButtonState -> button.copy(enabled = false)
          else -> button
        },
    )
}
