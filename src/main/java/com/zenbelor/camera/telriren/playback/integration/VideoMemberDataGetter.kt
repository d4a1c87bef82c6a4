/*
 * Selector that reads the list of video member data from a video segments state, with no other
 * logic.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import playbackstates.VideoSegmentsState

internal object VideoMemberDataGetter : (VideoSegmentsState) -> List<VideoMemberData> {

    override fun invoke(segments: VideoSegmentsState): List<VideoMemberData> {
        return segments.videoMemberData
    }

}
