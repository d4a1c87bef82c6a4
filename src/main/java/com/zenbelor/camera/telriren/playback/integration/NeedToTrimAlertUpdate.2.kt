/*
 * Reducer that raises the need-to-trim alert on a copy of the incoming state, keeping its other
 * fields.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import unnamed.PlaybackState

/**
 * The overrun amount given at construction goes into the alert as is, including null.
 */
internal class NeedToTrimAlertUpdate(private val millisecondsOverTimer: Long?) : (PlaybackState) -> PlaybackState {
    override fun invoke(update: PlaybackState): PlaybackState {
        return update.copy(alert = PlaybackAlertState.NeedToTrimBeforeAddingMore(millisecondsOverTimer))
    }
}
