/*
 * Clears the loading state from a playback state and leaves every other field as it was.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal object CancelVideoGenerationUpdate : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState) = state.copy(
        loadingState = null
    )
}
