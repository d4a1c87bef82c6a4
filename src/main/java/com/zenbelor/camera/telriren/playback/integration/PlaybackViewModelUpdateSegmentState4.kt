/*
 * Stateless reducer object that returns the callback state produced by withEvent with the
 * all-segments-deleted event, so one instance serves every call.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackCallbackEvent
import playbackcallback.PlaybackCallbackState

private object PlaybackViewModelUpdateSegmentState4 : (PlaybackCallbackState) -> PlaybackCallbackState {
    override fun invoke(state: PlaybackCallbackState): PlaybackCallbackState {
        return state.withEvent(PlaybackCallbackEvent.AllSegmentDeleted)
    }
}
