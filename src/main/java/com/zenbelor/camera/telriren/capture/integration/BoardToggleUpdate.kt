/*
 * Copies the look and check state of the given TimerToggleButtonState onto every ToggleButtonState
 * in a BoardState's board list and returns the new state.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.TimerToggleButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.ToggleButtonState
import viewstate.BoardState

internal class BoardToggleUpdate(
  private val toggleBtn: TimerToggleButtonState
) : (BoardState) -> BoardState {

  override fun invoke(state: BoardState) = state.copy(
    boardList = state.boardList.copy(
      buttons = state.boardList.buttons.map {
        // Only icon, label, checked, description, enabled and tag change. Buttons that are not
        // toggles stay as they are.
        if (it is ToggleButtonState) {
          it.copy(
            icon = toggleBtn.icon,
            label = toggleBtn.label,
            checked = toggleBtn.isChecked,
            description = toggleBtn.description,
            enabled = toggleBtn.isEnabled,
            tag = toggleBtn.tag
          )
        } else {
          it
        }
      }.toList()
    )
  )
}
