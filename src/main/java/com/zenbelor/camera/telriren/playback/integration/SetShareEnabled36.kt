/*
 * Hands the flag captured at construction to withEnabled on the given ShareEnabledState and
 * returns whatever withEnabled produces.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.ShareEnabledState

private class SetShareEnabled36(
  private val visible: Boolean,
) : (ShareEnabledState) -> ShareEnabledState {
  override fun invoke(state: ShareEnabledState): ShareEnabledState =
    state.withEnabled(visible)
}
