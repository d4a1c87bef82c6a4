/*
 * Combines the segment list and the optional selection into one muted flag, returned directly
 * though the signature allows a suspend-style result.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import kotlin.coroutines.Continuation
import ns.Function3
import t8.SegmentFactory
import unnamed.SelectedSegmentState

private class MutedStateCombiner: Function3<List<VideoMemberData>, SelectedSegmentState?, Continuation<Boolean>, Any> {
    override fun invoke(
        videoSegments: List<VideoMemberData>,
        selectedSegmentState: SelectedSegmentState?,
        continuation: Continuation<Boolean>,
    ): Any {
        // Muted state of the selected segment, or of the whole list when none is selected.
        val selectedSegmentId = selectedSegmentState?.segmentId
        // Both checks are needed: a selection whose segmentId is null falls back to the whole
        // list.
        return if (selectedSegmentState != null && selectedSegmentId != null) {
            // An id absent from the list gives false; for example, selecting id 7 among segments
            // with ids 1 and 2 yields false.
            videoSegments.firstOrNull { segment -> segment.id == selectedSegmentId }?.isMuted ?: false
        } else {
            SegmentFactory.isMuted(videoSegments)
        }
    }
}
