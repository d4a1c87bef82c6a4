/*
 * Takes one BoardState and returns a new one whose board button list has been rebuilt so that its
 * ModeButtonState entries are enabled.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import kotlin.jvm.internal.Lambda
import state.BoardState

/** Copies every ModeButtonState on the board with the flag switched on. */
class CaptureViewModelMicOnlyLambda18 : Lambda<BoardState>(1), (BoardState) -> BoardState {

    override fun invoke(boardState: BoardState): BoardState {
        val boardList = boardState.boardList
        val buttons = boardState.boardList.buttons
        // Entries of other types are kept unchanged, in their original order.
        val arrayList = buttons.map { captureButton2 ->
            if (captureButton2 is ModeButtonState) {
                captureButton2.copy(isEnabled = true)
            } else {
                captureButton2
            }
        }
        // The mapped list is converted to a mutable list for withButtons.
        return boardState.copy(boardList.withButtons(arrayList.toMutableList()))
    }
}
