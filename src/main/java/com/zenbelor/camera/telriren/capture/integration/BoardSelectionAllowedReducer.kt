/*
 * Marks board selection allowed when the offered buttons include a board button, copying the rest
 * of the state unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.BoardButton
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton
import viewstate.BoardSelectionState

private class BoardSelectionAllowedReducer(private val availableButtons: Set<CaptureButton>) : (BoardSelectionState) -> BoardSelectionState {
    override fun invoke(state: BoardSelectionState): BoardSelectionState {
        // An empty set gives false, so the board is disallowed.
        val boardAllowed = availableButtons.any { it is BoardButton }
        return state.copy(isBoardAllowed = boardAllowed)
    }
}
