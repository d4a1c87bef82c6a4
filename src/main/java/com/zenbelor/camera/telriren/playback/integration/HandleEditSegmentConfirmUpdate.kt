/*
 * Leaves editing mode and unmutes the music, keeping the current segment selection unchanged.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal object HandleEditSegmentConfirmUpdate : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState): PlaybackState = state.copy(
        editingState = null,
        selectedSegmentState = state.selectedSegmentState,
        musicState = state.musicState.copy(isMuted = false),
    )
}
