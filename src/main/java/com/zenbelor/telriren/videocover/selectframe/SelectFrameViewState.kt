/*
 * Immutable state for choosing a frame: an optional seek position, the video segments with their
 * start times, and an optional alert.
 */
package com.zenbelor.telriren.videocover.selectframe

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectFrameViewState(
    val seekToProgress: Long? = null,
    val segments: List<VideoSegment> = emptyList(),
    val segmentStartTimes: List<Long> = emptyList(),
    val alert: SelectFrameAlertState? = null
) : Parcelable
