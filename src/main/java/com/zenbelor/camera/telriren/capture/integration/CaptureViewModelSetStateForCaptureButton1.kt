/*
 * Reducer that passes each CaptureButton2 in the bar's board set through the modifier, keeping
 * other entries unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureBarState
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton2

class CaptureViewModelSetStateForCaptureButton1(
    private val modifier: (CaptureButton2) -> CaptureButton2
) : (CaptureBarState) -> CaptureBarState {

    override fun invoke(launchSetState: CaptureBarState): CaptureBarState {
        // The output is collected back into a Set, so buttons that the modifier makes equal merge
        // into one.
        return launchSetState.copy(
            boardList = launchSetState.boardList.copy(
                boards = launchSetState.boardList.boards.map { currentMode ->
                    if (currentMode is CaptureButton2) modifier(currentMode) else currentMode
                }.toSet()
            )
        )
    }
}
