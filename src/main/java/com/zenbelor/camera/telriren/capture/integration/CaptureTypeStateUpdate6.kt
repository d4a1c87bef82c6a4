/*
 * Copies a BoardState so that every CaptureButtonConfig among its boardListData buttons gets
 * isLongPressDownLight set to true.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.BoardState

class CaptureTypeStateUpdate6 : (BoardState) -> BoardState {

    override fun invoke(state: BoardState): BoardState {
        return state.copy(
            boardListData = state.boardListData.withButtons(
                state.boardListData.buttons.map {
                    // Other button kinds are kept as is, and the list order does not change.
                    if (it is CaptureButtonConfig) {
                        it.copy(
                            isLongPressDownLight = true
                        )
                    } else {
                        it
                    }
                }.toList()
            )
        )
    }
}
