/*
 * A reducer for board state that leaves non-icon items and the list order unchanged. Applying it
 * twice gives the same result as applying it once.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import viewstate.BoardState

/**
 * Function to disable any [ButtonIconItem] in [BoardState]'s [BoardState.boardData].
 */
internal class MicOnlyBoardUpdate : Function1<BoardState, BoardState> {

  override fun invoke(previous: BoardState): BoardState {
    return previous.copy(
      boardData = previous.boardData.withItems(previous.boardData.items.map {
        when (it) {
          is ButtonIconItem -> it.copy(enabled = false)
          else -> it
        }
      }.toList())
    )
  }

}
