/*
 * Returns a copy of a BoardState in which every CaptureButtonConfig among the boardListData
 * buttons has isLongPressDownLight cleared to false.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.BoardState

class CaptureTypeStateUpdate2 : (BoardState) -> BoardState {

    override fun invoke(state: BoardState): BoardState {
        return state.copy(
            boardListData = state.boardListData.withButtons(
                state.boardListData.buttons.map {
                    // Other button types are kept as they are, and map preserves their order in
                    // the list.
                    if (it is CaptureButtonConfig) {
                        it.copy(
                            isLongPressDownLight = false
                        )
                    } else {
                        it
                    }
                }.toList()
            )
        )
    }
}
