/*
 * A stateless selector that maps a `PlaybackState` to its `playbackFeaturesState` and can be
 * passed as a plain function value.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackFeaturesState
import unnamed.PlaybackState

private object PlaybackFeaturesStateGetter : (PlaybackState) -> PlaybackFeaturesState {
    override fun invoke(playbackState: PlaybackState): PlaybackFeaturesState =
        playbackState.playbackFeaturesState
}
