/*
 * Replaces any current alert with one saying the video must be trimmed by needToTrimByMs
 * milliseconds before finishing.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import unnamed.PlaybackState

internal class NeedToTrimAlertUpdate(private val needToTrimByMs: Long) : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState) = state.copy(
        alertState = PlaybackAlertState.NeedToTrimBeforeFinishing(needToTrimByMs)
    )
}
