/*
 * Replaces the video segments state with a fixed list and a flag that marks a change.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import fb.VideoSegmentsState
import ns.Function1
import t8.SegmentFactory

private class VideoSegmentsUpdate(private val list: List<VideoMemberData>):
    Function1<VideoSegmentsState, VideoSegmentsState> {
    /**
     * The current segments serve only for the comparison; an equal list yields a flag of false.
     */
    override fun invoke(launchSetState: VideoSegmentsState): VideoSegmentsState {
        // The flag tells whether the new segments differ from the current ones.
        return VideoSegmentsState(
                list, !SegmentFactory.hasSameSegments(list, launchSetState.segments)
        )
    }
}
