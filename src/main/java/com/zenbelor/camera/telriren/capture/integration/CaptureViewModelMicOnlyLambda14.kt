/*
 * Takes one BoardState and returns a new one whose board button list has been rebuilt so that its
 * ButtonLayoutItem entries are enabled.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import kotlin.jvm.internal.Lambda
import state.BoardState

/** Copies every ButtonLayoutItem on the board with the flag switched on. */
class CaptureViewModelMicOnlyLambda14 : Lambda<BoardState>(1), (BoardState) -> BoardState {

    override fun invoke(boardState: BoardState): BoardState {
        val boardList = boardState.boardList
        val buttons = boardState.boardList.buttons
        // An item that is already enabled is still copied with isEnabled set to true. Non-matching
        // entries keep their place in the list.
        val arrayList = buttons.map { captureButton2 ->
            if (captureButton2 is ButtonLayoutItem) {
                captureButton2.copy(isEnabled = true)
            } else {
                captureButton2
            }
        }
        // The mapped list is made mutable before it is handed to withButtons.
        return boardState.copy(boardList.withButtons(arrayList.toMutableList()))
    }
}
