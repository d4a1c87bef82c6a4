/*
 * Turns a segment position event into an export progress update and then dispatches playback end.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentAdapterImpl
import segmentevents.NextGenSegmentEvent

/**
 * Moves playback to the segment position reported by [event]. While [impl] has a segment being
 * trimmed, the position is taken relative to the trimmed start of the segment at the event's index.
 */
internal suspend fun PlaybackFragment.handleSegmentPosition(
    impl: NextGenSegmentAdapterImpl,
    event: NextGenSegmentEvent.SegmentPositionEvent
) {
    val index = event.segmentIndex
    val progressMs = event.positionMs
    // Example: while trimming, a trimmed start of 2000ms and an event position of 2500ms give
    // progress 500. Otherwise the position passes through unchanged.
    val trimStart = if (impl.trimmingSegment != null) {
        // The event index must be valid for videoMembers, or this lookup throws.
        segmentInteractionDelegate.videoMembers[index].trimmed.startMs.toLong()
    } else {
        0L
    }
    onExportProgressUpdated(index, progressMs - trimStart)
    dispatchPlaybackEnd()
}
