/*
 * Parcelable frame-selection state holding an optional seek position, the segments with their
 * start times, and an optional alert, all defaulting to null or empty.
 */
package com.zenbelor.recorder.core.ui.selectframe.state

import android.os.Parcelable
import com.zenbelor.recorder.core.model.VideoSegment
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectFrameViewState(
    val seekToProgress: Long? = null,
    val segments: List<VideoSegment> = emptyList(),
    val segmentStartTimes: List<Long> = emptyList(),
    val alert: SelectFrameAlertState? = null
) : Parcelable
