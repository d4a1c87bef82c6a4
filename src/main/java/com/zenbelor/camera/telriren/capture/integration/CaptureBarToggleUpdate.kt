/*
 * Copies the look and check state of the given TimerToggleButtonState onto every ToggleButtonState
 * in a CaptureBarState's board list and returns the new state.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.TimerToggleButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.ToggleButtonState
import viewstate.CaptureBarState

internal class CaptureBarToggleUpdate(
  private val toggleBtn: TimerToggleButtonState
) : (CaptureBarState) -> CaptureBarState {

  override fun invoke(state: CaptureBarState) = state.copy(
    boardList = state.boardList.copy(
      buttons = state.boardList.buttons.map {
        // Icon, label, checked, description, enabled and tag are replaced. The toggle's other
        // fields are kept, and so is every button that is not a toggle.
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
