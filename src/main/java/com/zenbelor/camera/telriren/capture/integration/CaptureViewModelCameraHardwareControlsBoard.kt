/*
 * Board version of the enabled flag update: each CaptureButtonFlagsState in boardListData gets the
 * stored flag, and the state is copied around the new list.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardState
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState

// Sets the hardware control flag on every matching button in the board.
class CaptureViewModelCameraHardwareControlsBoard(
    private val isEnabled: Boolean
) : (BoardState) -> BoardState {
    /**
     * An empty list maps to an empty mutable list; buttons of other types keep their place and
     * value.
     */
    override fun invoke(state: BoardState): BoardState =
        state.copy(
            boardListData = state.boardListData.withButtons(
                state.boardListData.buttons.map {
                    // The type check smart-casts it, which lets copy set isEnabled.
                    when (it) {
                        is CaptureButtonFlagsState -> it.copy(isEnabled = isEnabled)
                        else -> it
                    }
                }.toMutableList()
            )
        )
}
