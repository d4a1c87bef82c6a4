/*
 * Builds a state update that copies a playback state with a fixed muted flag, leaving its other
 * fields unchanged.
 */
package com.zenbelor.camera.telriren.playback.integration

import ns.Function1
import unnamed.PlaybackState

private class MuteUpdate(private val isMuted: Boolean):
    Function1<PlaybackState, PlaybackState> {
    override fun invoke(launchSetState: PlaybackState): PlaybackState {
        return launchSetState.copy(
                isMuted = isMuted
        )
    }
}
