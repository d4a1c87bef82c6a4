/*
 * Disables every noise suppression button in a capture bar's board list; such buttons stay in the
 * list with enabled set to false instead of being removed.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.NoiseSuppressionButton
import capturestate.CaptureBarState

class HideNoiseCaptureBarButtons : (CaptureBarState) -> CaptureBarState {
  /**
   * Other buttons keep their identity and position in the list.
   */
  override fun invoke(state: CaptureBarState): CaptureBarState =
    state.copy(
      boardList =
        state.boardList.copy(
          buttons = state.boardList.buttons.map { button ->
            when (button) {
              is NoiseSuppressionButton -> button.copy(enabled = false)
              else -> button
            }
          }.toMutableList(),
        ),
    )
}
