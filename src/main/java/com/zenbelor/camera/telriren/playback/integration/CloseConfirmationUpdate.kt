/*
 * Provides one shared, stateless update for the playback callback state; as an object it takes no
 * arguments and can be reused for every request.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackCallbackEvent
import fb.PlaybackCallbackState
import ns.Function1

/**
 * Sets an exit request as the callback event.
 */
private object CloseConfirmationUpdate : Function1<PlaybackCallbackState, PlaybackCallbackState> {
    override fun invoke(launchSetState: PlaybackCallbackState): PlaybackCallbackState =
        launchSetState.withEvent(PlaybackCallbackEvent.ExitRequested)
}
