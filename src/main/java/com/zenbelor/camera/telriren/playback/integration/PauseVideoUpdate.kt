/*
 * Builds a state update that sets the playing flag to the inverse of its argument, so true pauses
 * and false resumes.
 */
package com.zenbelor.camera.telriren.playback.integration

import ns.Function1
import unnamed.PlaybackState

private class PauseVideoUpdate(private val state: Boolean) : Function1<PlaybackState, PlaybackState> {
    override fun invoke(launchSetState: PlaybackState): PlaybackState {
        return launchSetState.copy(playingState = launchSetState.playingState.copy(isPlaying = !state))
    }
}
