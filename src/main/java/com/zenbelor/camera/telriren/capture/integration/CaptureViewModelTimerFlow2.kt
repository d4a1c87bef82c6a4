/*
 * Adds the current elapsed value to the segment list's total duration; e.g. 1500 with a total of
 * 3000 yields 4500.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import t8.SegmentFactory

private class CaptureViewModelTimerFlow2 : (Long, List<VideoMemberData>) -> Long {
    override fun invoke(p0: Long, p1: List<VideoMemberData>): Long = p0 + SegmentFactory.totalDuration(p1)
}
