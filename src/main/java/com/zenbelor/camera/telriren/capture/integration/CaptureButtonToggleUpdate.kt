/*
 * Returns a copy of a CaptureButtonState whose button, if it is a ToggleButtonState, takes six
 * display and state fields from the given TimerToggleButtonState.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.TimerToggleButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.ToggleButtonState
import viewstate.CaptureButtonState

internal class CaptureButtonToggleUpdate(
  private val toggleBtn: TimerToggleButtonState
) : (CaptureButtonState) -> CaptureButtonState {

  /**
   * When the cast fails, the elvis keeps the original button, so non-toggle buttons are left as
   * they are.
   */
  override fun invoke(state: CaptureButtonState) =
    state.copy(
      button = (state.button as? ToggleButtonState)?.copy(
        icon = toggleBtn.icon,
        label = toggleBtn.label,
        checked = toggleBtn.isChecked,
        description = toggleBtn.description,
        enabled = toggleBtn.isEnabled,
        tag = toggleBtn.tag
      ) ?: state.button
    )
}
