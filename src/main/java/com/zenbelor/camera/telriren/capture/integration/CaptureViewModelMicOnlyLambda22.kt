/*
 * Takes one BoardState and returns a new one whose board button list has been rebuilt so that its
 * ButtonIconItem entries are enabled.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import kotlin.jvm.internal.Lambda
import state.BoardState

/** Copies every ButtonIconItem on the board with the flag switched on. */
class CaptureViewModelMicOnlyLambda22 : Lambda<BoardState>(1), (BoardState) -> BoardState {

    override fun invoke(boardState: BoardState): BoardState {
        val boardList = boardState.boardList
        val buttons = boardState.boardList.buttons
        // Items of other types are left as they are, and the list's order is kept.
        val arrayList = buttons.map { captureButton2 ->
            if (captureButton2 is ButtonIconItem) {
                captureButton2.copy(isEnabled = true)
            } else {
                captureButton2
            }
        }
        // The mapped list becomes mutable before it is passed to withButtons.
        return boardState.copy(boardList.withButtons(arrayList.toMutableList()))
    }
}
