/*
 * Deletes nothing itself but only raises a confirmation alert: for the selected segment by its id,
 * or for all segments when no segment is selected.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import unnamed.PlaybackState

internal object DeleteSegmentUpdate : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState) = state.copy(
        alertState = state.selectedSegmentState?.let { selectedSegmentState ->
            PlaybackAlertState.ConfirmSegmentDeletion(
                segmentId = selectedSegmentState.segmentId
            )
        } ?: PlaybackAlertState.ConfirmAllSegmentDeletion,
    )
}
