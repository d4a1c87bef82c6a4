/*
 * Ends a trim session. It writes the chosen range back to the selected segment through the view
 * model's segment delegate, clears both stored ranges on the view model, and then returns a state
 * that is unpaused and out of editing mode.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal class FinalizeTrimUpdate(
    private val isCancelling: Boolean,
    private val viewModel: PlaybackViewModel,
) : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState): PlaybackState {
        // Cancelling restores the range the segment had before trimming started
        val updatedRange = if (isCancelling) {
            viewModel.currentPlaybackRange
        } else {
            viewModel.trimmedPlaybackRange
        }
        // This is skipped when no range was stored or no segment is selected, but the ranges and
        // state below are still reset.
        if (updatedRange != null && state.selectedSegmentState != null) {
            viewModel.segmentInteractionDelegate
                .updateSegmentRange(state.selectedSegmentState.segmentId, updatedRange)
        }

        viewModel.trimmedPlaybackRange = null
        viewModel.currentPlaybackRange = null

        return state.copy(
            playingState = state.playingState.copy(isPaused = false),
            editingState = null,
        )
    }
}
