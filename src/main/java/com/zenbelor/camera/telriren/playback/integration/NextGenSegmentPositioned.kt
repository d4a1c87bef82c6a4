/*
 * Seeks the player to a segment position reported by the viewer, throttled by the caller-owned
 * lastProgressMs ref, and then updates the timeline.
 */
package com.zenbelor.camera.telriren.playback.integration

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import vb.NextGenSegmentEvent.SegmentPositionEvent

internal suspend fun PlaybackFragment.onSegmentPositioned(
    event: SegmentPositionEvent,
    lastProgressMs: Ref.ObjectRef<Long?>
) {
    val segmentId = event.segmentIndex
    val progressMs = event.progressMs

    // Only seek once progress moved at least 300ms from the last seek
    if (lastProgressMs.element == null ||
        abs(lastProgressMs.element!! - progressMs) >= 300
    ) {
        playerWrapper?.seekTo(segmentId, progressMs)
        // A null ref always seeks; after a seek at 2000, an event at 1800 is skipped and one at
        // 1700 seeks.
        lastProgressMs.element = progressMs

        dispatchTimelineUpdate()
    }
}
