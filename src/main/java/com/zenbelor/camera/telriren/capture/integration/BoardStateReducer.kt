/*
 * Takes the board from a capture event into a board state copy, leaving other fields as they were.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.BoardState
import captureevent.CaptureEvent

private class BoardStateReducer(private val captureMode: CaptureEvent) : (BoardState) -> BoardState {
    override fun invoke(state: BoardState): BoardState {
        return state.copy(
            board = captureMode.board
        )
    }
}
