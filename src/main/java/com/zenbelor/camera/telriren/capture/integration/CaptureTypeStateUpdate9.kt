/*
 * Returns a CaptureBarState copy in which every CaptureButtonConfig in the board list has
 * isLongPressDownLight set to true.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.CaptureBarState

class CaptureTypeStateUpdate9 : (CaptureBarState) -> CaptureBarState {

    override fun invoke(state: CaptureBarState): CaptureBarState {
        return state.copy(
            boardList = state.boardList.withButtons(
                state.boardList.buttons.map {
                    // Non-CaptureButtonConfig buttons are kept unchanged, and map preserves their
                    // order.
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
