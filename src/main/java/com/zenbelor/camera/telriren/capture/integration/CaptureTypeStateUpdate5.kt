/*
 * Returns a CaptureBarState copy in which each CaptureButtonConfig in the board list has
 * isLongPressDownLight set to true.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.CaptureBarState

class CaptureTypeStateUpdate5 : (CaptureBarState) -> CaptureBarState {

    override fun invoke(state: CaptureBarState): CaptureBarState {
        return state.copy(
            boardList = state.boardList.withButtons(
                state.boardList.buttons.map {
                    // Buttons of any other type pass through untouched, and their order is
                    // preserved by map.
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
