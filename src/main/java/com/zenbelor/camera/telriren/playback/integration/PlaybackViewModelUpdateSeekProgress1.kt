/*
 * Reducer that replaces only the seek progress in a copied playback state, keeping other fields.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

private class PlaybackViewModelUpdateSeekProgress1(
    private val seekMillis: Long,
) : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState): PlaybackState =
        state.copy(seekProgressMillis = seekMillis)
}
