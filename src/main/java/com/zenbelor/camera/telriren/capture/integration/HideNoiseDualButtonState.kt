/*
 * Disables noise suppression buttons in either slot of a DualButtonState snapshot; the left and
 * right slots are checked separately and other kinds pass through.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.NoiseSuppressionButton
import capturestate.DualButtonState

class HideNoiseDualButtonState : (DualButtonState) -> DualButtonState {
  /**
   * If only the right slot holds such a button, the left one comes back unchanged.
   */
  override fun invoke(state: DualButtonState): DualButtonState =
    state.copy(
      snapshot =
        state.snapshot.copy(
          left =
            when (val button = state.snapshot.left) {
              is NoiseSuppressionButton -> button.copy(enabled = false)
              else -> button
            },
          right =
            when (val button = state.snapshot.right) {
              is NoiseSuppressionButton -> button.copy(enabled = false)
              else -> button
            },
        ),
    )
}
