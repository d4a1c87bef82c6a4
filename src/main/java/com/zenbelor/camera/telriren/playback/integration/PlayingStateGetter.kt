/*
 * Selector that reads the current playing state from a playback state, with no other logic.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState
import unnamed.PlayingState

internal object PlayingStateGetter : (PlaybackState) -> PlayingState {

    override fun invoke(playbackState: PlaybackState): PlayingState {
        return playbackState.playingState
    }

}
