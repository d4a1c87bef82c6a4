/*
 * Reducer that switches the playback state to the no-segments alert.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import unnamed.PlaybackState

internal class NoSegmentsAlertUpdate(private val currentState: PlaybackState) : (PlaybackState) -> PlaybackState {
    override fun invoke(update: PlaybackState): PlaybackState {
        // Copies the state captured at construction, not the incoming update, so any changes in
        // the incoming state are discarded.
        return currentState.copy(alert = PlaybackAlertState.NoSegmentsExistAlert)
    }
}
