/*
 * Maps a board state to a copy whose display percentage is the given value, leaving every other
 * field unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import state.BoardState

private class BoardDisplayPercentageAction(
    private val percentage: Float
) : (BoardState) -> BoardState {
    override operator fun invoke(it: BoardState): BoardState {
        return it.copy(displayPercentage = percentage)
    }
}
