/*
 * Copies the icon, label, checked, description, enabled and tag of the given
 * TimerToggleButtonState onto whichever buttons of a DualButtonState are ToggleButtonState,
 * leaving the rest of the state alone.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.TimerToggleButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.ToggleButtonState
import viewstate.DualButtonState

internal class DualButtonToggleUpdate(
  private val toggleBtn: TimerToggleButtonState
) : (DualButtonState) -> DualButtonState {

  override fun invoke(state: DualButtonState) =
    state.copy(
      availability = state.availability.run {
        // Inside run, first and second refer to the availability pair's start and end buttons.
        // Each one is checked and rewritten on its own, so a pair with one toggle changes only
        // that side.
        withButtons(
          start = (first as? ToggleButtonState)?.copy(
            icon = toggleBtn.icon,
            label = toggleBtn.label,
            checked = toggleBtn.isChecked,
            description = toggleBtn.description,
            enabled = toggleBtn.isEnabled,
            tag = toggleBtn.tag
          ) ?: first,
          end = (second as? ToggleButtonState)?.copy(
            icon = toggleBtn.icon,
            label = toggleBtn.label,
            checked = toggleBtn.isChecked,
            description = toggleBtn.description,
            enabled = toggleBtn.isEnabled,
            tag = toggleBtn.tag
          ) ?: second
        )
      }
    )
}
