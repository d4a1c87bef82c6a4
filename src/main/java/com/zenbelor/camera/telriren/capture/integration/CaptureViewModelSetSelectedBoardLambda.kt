/*
 * State reducer that replaces the selected board in BoardSelectionState with the Board given at
 * construction, keeping all other fields as copied.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardSelectionState
import com.zenbelor.camera.live.boards.Board

private class CaptureViewModelSetSelectedBoardLambda(
    private val boardData: Board
) : (BoardSelectionState) -> BoardSelectionState {

    override fun invoke(setState: BoardSelectionState): BoardSelectionState {
        return setState.copy(boardData = boardData)
    }
}
