/*
 * Hands the flag captured at construction to withEnabled on the given AddMusicState and returns
 * its result.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.AddMusicState

private class SetAddMusicEnabled40(
  private val visible: Boolean,
) : (AddMusicState) -> AddMusicState {
  override fun invoke(state: AddMusicState): AddMusicState =
    state.withEnabled(visible)
}
