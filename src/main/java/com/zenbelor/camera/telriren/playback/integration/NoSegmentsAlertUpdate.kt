/*
 * Sets the alert to the no-segments-exist alert and replaces whatever alert was showing before.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import unnamed.PlaybackState

internal object NoSegmentsAlertUpdate : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState): PlaybackState {
        return state.copy(
            alertState = PlaybackAlertState.NoSegmentsExistAlert
        )
    }
}
