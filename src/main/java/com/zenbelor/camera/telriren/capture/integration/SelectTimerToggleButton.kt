/*
 * Replaces a timer toggle state's toggle button with the one given at construction, ignoring
 * whichever button was already there.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.TimerToggleButtonState
import capturestate.TimerToggleState

internal class SelectTimerToggleButton(
  private val toggleButton: TimerToggleButtonState,
) : (TimerToggleState) -> TimerToggleState {
  override fun invoke(state: TimerToggleState): TimerToggleState =
    state.copy(toggleButton = toggleButton)
}
