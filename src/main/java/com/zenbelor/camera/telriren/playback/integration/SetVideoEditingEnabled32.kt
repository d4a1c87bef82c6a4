/*
 * Hands the flag captured at construction to withEnabled on the given VideoEditingState and
 * returns whatever withEnabled produces.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.VideoEditingState

private class SetVideoEditingEnabled32(
  private val visible: Boolean,
) : (VideoEditingState) -> VideoEditingState {
  override fun invoke(state: VideoEditingState): VideoEditingState =
    state.withEnabled(visible)
}
