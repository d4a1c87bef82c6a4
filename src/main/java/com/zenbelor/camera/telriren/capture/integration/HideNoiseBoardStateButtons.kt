/*
 * Disables each noise suppression button in a BoardState's board data, leaving it in place and
 * passing other buttons through unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.NoiseSuppressionButton
import capturestate.BoardState

class HideNoiseBoardStateButtons : (BoardState) -> BoardState {
  /**
   * The button count and order are preserved.
   */
  override fun invoke(state: BoardState): BoardState =
    state.copy(
      boardData =
        state.boardData.copy(
          buttons = state.boardData.buttons.map { button ->
            when (button) {
              is NoiseSuppressionButton -> button.copy(enabled = false)
              else -> button
            }
          }.toMutableList(),
        ),
    )
}
