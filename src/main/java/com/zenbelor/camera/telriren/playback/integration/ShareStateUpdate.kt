/*
 * Reducer that attaches a share of the given file and clears loading; playingState is read from
 * the view model's live state at invoke time, not from the incoming update.
 */
package com.zenbelor.camera.telriren.playback.integration

import java.io.File
import unnamed.PlaybackState
import unnamed.ShareState

internal class ShareStateUpdate(private val file: File, private val viewModel: PlaybackViewModel) : (PlaybackState) -> PlaybackState {
    override fun invoke(update: PlaybackState): PlaybackState {
        return update.copy(shareState = ShareState(file), playingState = viewModel.playbackState.value.playingState, loadingState = null)
    }
}
