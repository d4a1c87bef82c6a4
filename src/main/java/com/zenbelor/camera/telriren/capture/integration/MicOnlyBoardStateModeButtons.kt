/*
 * Disables every mode button held in a BoardState's board data, keeping their order and leaving
 * other button kinds as they are.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import capturestate.BoardState

class MicOnlyBoardStateModeButtons : (BoardState) -> BoardState {
  /**
   * The button count and order stay the same; only the enabled flag of mode buttons changes.
   */
  override fun invoke(state: BoardState): BoardState =
    state.copy(
      boardData =
        state.boardData.copy(
          buttons = state.boardData.buttons.map { button ->
            when (button) {
              is ModeButtonState -> button.copy(enabled = false)
              else -> button
            }
          }.toMutableList(),
        ),
    )
}
