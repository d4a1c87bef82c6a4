/*
 * Builds a state update that copies a playback state with a fixed interacting flag in its nested
 * playing state, other fields kept.
 */
package com.zenbelor.camera.telriren.playback.integration

import ns.Function1
import unnamed.PlaybackState

private class InteractingUpdate(private val isInteracting: Boolean): Function1<PlaybackState, PlaybackState> {
    override fun invoke(launchSetState: PlaybackState) =
        launchSetState.copy(
                playingState = launchSetState.playingState.copy(isInteracting = isInteracting)
        )
}
