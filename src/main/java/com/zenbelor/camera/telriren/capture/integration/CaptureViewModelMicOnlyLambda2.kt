/*
 * Takes one BoardState and returns a new one whose board button list has been rebuilt so that its
 * ButtonLayoutItem entries are disabled.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import kotlin.jvm.internal.Lambda
import state.BoardState

/** Copies every ButtonLayoutItem on the board with the flag switched off. */
class CaptureViewModelMicOnlyLambda2 : Lambda<BoardState>(1), (BoardState) -> BoardState {

    override fun invoke(boardState: BoardState): BoardState {
        val boardList = boardState.boardList
        val buttons = boardState.boardList.buttons
        // map keeps the list's order and size, and other entries stay in their positions; an empty
        // list gives an empty one.
        val arrayList = buttons.map { captureButton2 ->
            if (captureButton2 is ButtonLayoutItem) {
                captureButton2.copy(isEnabled = false)
            } else {
                captureButton2
            }
        }
        // The mapped list is turned into a mutable list before withButtons receives it.
        return boardState.copy(boardList.withButtons(arrayList.toMutableList()))
    }
}
