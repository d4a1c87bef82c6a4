/*
 * Returns a copy of a BoardState in which every CaptureButtonConfig among the boardListData
 * buttons has isLongPressDownLight set to true.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.BoardState

class CaptureTypeStateUpdate10 : (BoardState) -> BoardState {

    override fun invoke(state: BoardState): BoardState {
        return state.copy(
            boardListData = state.boardListData.withButtons(
                state.boardListData.buttons.map {
                    // Any button that is not a CaptureButtonConfig passes through untouched, and
                    // map keeps the original order of the buttons.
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
