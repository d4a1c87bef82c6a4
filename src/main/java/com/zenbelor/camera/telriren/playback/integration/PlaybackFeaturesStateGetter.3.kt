/*
 * Selector that reads the playback features part of the playback state; it holds no state and
 * returns the field as is.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackFeaturesState
import unnamed.PlaybackState

internal object PlaybackFeaturesStateGetter : (PlaybackState) -> PlaybackFeaturesState {
    override fun invoke(state: PlaybackState): PlaybackFeaturesState {
        return state.playbackFeaturesState
    }
}
