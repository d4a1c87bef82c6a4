/*
 * Puts playback into loading, with the indicator shown and no message, and sets isPlaying to
 * false; CancelVideoGenerationUpdate removes this loading state again.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.LoadingState
import unnamed.PlaybackState

internal object GeneratingLoadingUpdate : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState): PlaybackState {
        val loadingState = LoadingState(message = null, showLoadingIndicator = true)

        return state.copy(
            loadingState = loadingState,
            playingState = state.playingState.copy(isPlaying = false)
        )
    }
}
