/*
 * Disables whichever of the two buttons in a DualButtonState snapshot is a mode button, with the
 * left and right slots checked independently.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import capturestate.DualButtonState

class MicOnlyDualButtonModeButtons : (DualButtonState) -> DualButtonState {
  /**
   * Each side is tested on its own, so a pair holding one mode button ends with only that side
   * disabled.
   */
  override fun invoke(state: DualButtonState): DualButtonState =
    state.copy(
      snapshot =
        state.snapshot.copy(
          left =
            when (val button = state.snapshot.left) {
              is ModeButtonState -> button.copy(enabled = false)
              else -> button
            },
          right =
            when (val button = state.snapshot.right) {
              is ModeButtonState -> button.copy(enabled = false)
              else -> button
            },
        ),
    )
}
