/*
 * Rewrites a CaptureBarState so that every CaptureButtonConfig in its board list gets
 * isLongPressDownLight set to false, while other button kinds keep their values.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import w9.CaptureBarState

class CaptureTypeStateUpdate1 : (CaptureBarState) -> CaptureBarState {

    override fun invoke(state: CaptureBarState): CaptureBarState {
        return state.copy(
            boardList = state.boardList.withButtons(
                state.boardList.buttons.map {
                    // The is check smart-casts it so copy can be called, and list order is kept.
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
