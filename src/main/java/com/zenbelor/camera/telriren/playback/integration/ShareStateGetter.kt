/*
 * Selector that returns the share state held by a playback state, without transforming it.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState
import unnamed.ShareState

internal object ShareStateGetter : (PlaybackState) -> ShareState {

    override fun invoke(playbackState: PlaybackState): ShareState {
        return playbackState.shareState
    }

}
