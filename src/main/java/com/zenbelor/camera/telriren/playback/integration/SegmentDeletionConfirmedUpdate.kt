/*
 * Builds a shared update that copies a playback state with its music state deselected, keeping all
 * other fields.
 */
package com.zenbelor.camera.telriren.playback.integration

import ns.Function1
import unnamed.PlaybackState

private object SegmentDeletionConfirmedUpdate:
    Function1<PlaybackState, PlaybackState> {
    override fun invoke(launchSetState: PlaybackState): PlaybackState {
        return launchSetState.copy(
                musicState = launchSetState.musicState.copy(isSelected = false)
        )
    }
}
