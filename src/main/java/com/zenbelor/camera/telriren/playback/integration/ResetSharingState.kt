/*
 * Stateless reducer that clears any pending share by copying the incoming state with shareState
 * set to null.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal object ResetSharingState : (PlaybackState) -> PlaybackState {
    override fun invoke(update: PlaybackState): PlaybackState {
        return update.copy(shareState = null)
    }
}
