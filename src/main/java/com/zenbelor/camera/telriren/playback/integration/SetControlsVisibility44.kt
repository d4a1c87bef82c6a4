/*
 * Hands the flag captured at construction to withEnabled on the given ControlsVisibilityState and
 * returns whatever withEnabled produces.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.ControlsVisibilityState

private class SetControlsVisibility44(
  private val visible: Boolean,
) : (ControlsVisibilityState) -> ControlsVisibilityState {
  override fun invoke(state: ControlsVisibilityState): ControlsVisibilityState =
    state.withEnabled(visible)
}
