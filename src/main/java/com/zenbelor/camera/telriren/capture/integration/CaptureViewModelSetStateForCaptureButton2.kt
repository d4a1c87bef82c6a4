/*
 * Reducer that applies the modifier to each CaptureButton2 in BoardState's board set, passing
 * other entries through and copying the rest of the state.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardState
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton2

class CaptureViewModelSetStateForCaptureButton2(
    private val modifier: (CaptureButton2) -> CaptureButton2
) : (BoardState) -> BoardState {

    override fun invoke(launchSetState: BoardState): BoardState {
        // Rebuilding with toSet drops duplicates the modifier produces.
        return launchSetState.copy(
            boardData = launchSetState.boardData.copy(
                boards = launchSetState.boardData.boards.map { currentMode ->
                    if (currentMode is CaptureButton2) modifier(currentMode) else currentMode
                }.toSet()
            )
        )
    }
}
