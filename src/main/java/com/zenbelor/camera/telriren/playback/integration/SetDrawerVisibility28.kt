/*
 * Returns a copy of the given DrawerState with isVisible set to the flag captured at construction.
 */
package com.zenbelor.camera.telriren.playback.integration

import qa.DrawerState

private class SetDrawerVisibility28(
  private val visible: Boolean,
) : (DrawerState) -> DrawerState {
  override fun invoke(state: DrawerState): DrawerState =
    state.copy(isVisible = visible)
}
