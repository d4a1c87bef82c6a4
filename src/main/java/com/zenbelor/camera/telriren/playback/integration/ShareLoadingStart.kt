/*
 * Stateless reducer that marks loading as active with a null first field and sets isPlaying false,
 * leaving other playing fields as they were.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.LoadingState
import unnamed.PlaybackState

internal object ShareLoadingStart : (PlaybackState) -> PlaybackState {
    override fun invoke(update: PlaybackState): PlaybackState {
        return update.copy(
            loadingState = LoadingState(null, isLoading = true),
            playingState = update.playingState.copy(isPlaying = false),
        )
    }
}
