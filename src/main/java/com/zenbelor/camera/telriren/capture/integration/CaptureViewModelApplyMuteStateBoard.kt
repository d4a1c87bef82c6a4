/*
 * Works like the capture bar variant, but on a board state: mute buttons in its button list get
 * the stored flag and everything else is kept.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardState
import com.zenbelor.camera.telriren.capture.layout.buttons.MuteButton

// Sets the mute flag on every mute button in the board's button list.
class CaptureViewModelApplyMuteStateBoard(
    private val isMuted: Boolean
) : (BoardState) -> BoardState {
    /**
     * Order is preserved by map, so a list such as [other, mute] comes back as [other, mute with
     * isMuted set]; the mutable copy is what withButtons receives.
     */
    override fun invoke(state: BoardState): BoardState =
        state.copy(
            boardListData = state.boardListData.withButtons(
                state.boardListData.buttons.map {
                    if (it is MuteButton) {
                        it.copy(isMuted = isMuted)
                    } else {
                        it
                    }
                }.toMutableList()
            )
        )
}
