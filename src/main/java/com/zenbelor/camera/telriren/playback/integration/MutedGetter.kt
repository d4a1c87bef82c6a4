/*
 * Selector that reads the muted flag from a playback state.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal object MutedGetter : (PlaybackState) -> Boolean {

    override fun invoke(playbackState: PlaybackState): Boolean {
        return playbackState.isMuted
    }

}
