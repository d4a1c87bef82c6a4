/*
 * Sets exactly the same no-segments alert as NoSegmentsAlertUpdate, and the only difference is
 * which object is used.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import unnamed.PlaybackState

internal object InitialNoSegmentsAlertUpdate : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState): PlaybackState {
        return state.copy(
            alertState = PlaybackAlertState.NoSegmentsExistAlert
        )
    }
}
