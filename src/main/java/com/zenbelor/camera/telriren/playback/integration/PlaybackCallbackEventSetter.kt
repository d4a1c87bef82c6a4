/*
 * Clears a callback state's event by returning a copy with EmptyEvent, so every other field keeps
 * its value.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackCallbackEvent
import playbackstates.PlaybackCallbackState

internal object PlaybackCallbackEventSetter : (PlaybackCallbackState) -> PlaybackCallbackState {

    override fun invoke(state: PlaybackCallbackState): PlaybackCallbackState {
        return state.copy(event = PlaybackCallbackEvent.EmptyEvent)
    }

}
