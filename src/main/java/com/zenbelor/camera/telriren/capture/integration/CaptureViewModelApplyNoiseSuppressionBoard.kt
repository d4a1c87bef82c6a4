/*
 * Board counterpart of the capture bar noise suppression update: it rewrites noise suppression
 * buttons in boardListData and leaves the rest of the state as it was.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardState
import com.zenbelor.camera.telriren.capture.layout.buttons.NoiseSuppressionButton

// Sets the noise suppression flag (null meaning off) on every noise suppression button in the board.
class CaptureViewModelApplyNoiseSuppressionBoard(
    private val isNoiseSuppressionEnabled: Boolean?
) : (BoardState) -> BoardState {
    /**
     * An empty button list gives an empty mutable list, and withButtons still runs on it.
     */
    override fun invoke(state: BoardState): BoardState =
        state.copy(
            boardListData = state.boardListData.withButtons(
                state.boardListData.buttons.map {
                    if (it is NoiseSuppressionButton) {
                        // A null setting becomes false here, so a button never receives null even
                        // though the stored value may be null.
                        it.copy(isNoiseSuppressionEnabled = isNoiseSuppressionEnabled ?: false)
                    } else {
                        it
                    }
                }.toMutableList()
            )
        )
}
