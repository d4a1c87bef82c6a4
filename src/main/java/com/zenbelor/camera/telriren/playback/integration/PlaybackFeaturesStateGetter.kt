/*
 * Selector that returns the playback features state held by a playback state, which may be null.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackFeaturesState
import unnamed.PlaybackState

internal object PlaybackFeaturesStateGetter : (PlaybackState) -> PlaybackFeaturesState? {

    override fun invoke(playbackState: PlaybackState): PlaybackFeaturesState? {
        return playbackState.playbackFeaturesState
    }
}
