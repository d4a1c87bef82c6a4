/*
 * Turns a trim gesture on the segment timeline into a playback range. The gesture gives start and
 * end trim positions plus which edge moved. When there are several segments, the gap widths that
 * lie before each trim point are subtracted. If an effect is selected, the range goes to that
 * effect. Playback then seeks to the moved edge and refreshes.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.telriren.playback.integration.PlaybackFragment.TimelineItem
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.toDuration
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.toPositionMs

internal class GlobalTrimHandler(
    private val fragment: PlaybackFragment
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(startTrim: Int, endTrim: Int, trimLeft: Boolean) = with(fragment) {
        val videoMembers = segmentInteractionDelegate.videoMembers
        // The gap is the medium spacing dimension in pixels, used directly as a timeline length.
        val gapDuration = resources.getDimensionPixelOffset(com.zenbelor.camera.telriren.playback.R.dimen.playback_space_medium).toLong()

        playerWrapper?.pause()
        // With a single segment there are no gaps, so the trim positions convert directly.
        val (startPositionMs, endPositionMs) = if (videoMembers.size == 1) {
            val startMs = startTrim.toPositionMs
            val endMs = endTrim.toPositionMs
            startMs to endMs
        } else {
            // Segments on the timeline are separated by gaps that take up space but no playback time
            val composite = (videoMembers.map { it.trimmed }
                .foldIndexed(listOf<TimelineItem>()) { index, acc, segment ->
                    val item = TimelineItem.Segment2(segment.durationMs.toDuration())
                    // The last segment gets no trailing gap, so N segments yield N-1 gaps.
                    if (index == videoMembers.size - 1) acc + item
                    else acc + item + TimelineItem.Gap(gapDuration)
                })
            var duration = 0L
            var startGapCount: Int? = null
            var endGapCount: Int? = null
            composite.forEachIndexed { index, item ->
                duration += item.durationMs
                // Example with gap 16 and composite [S1000, G16, S1000], giving cumulative totals
                // 1000, 1016, 2016. For startTrim 1500 the total first exceeds it at index 2, one
                // gap precedes that index, and the start becomes 1484.
                if (startGapCount == null && duration > startTrim) {
                    startGapCount = composite.subList(0, index).count { it is TimelineItem.Gap }
                }
                if (endGapCount == null && duration > endTrim) {
                    endGapCount = composite.subList(0, index).count { it is TimelineItem.Gap }
                }
            }
            // A count stays null if the trim never exceeds the total, and then nothing is
            // subtracted.
            val startMs = (startTrim - ((startGapCount ?: 0) * gapDuration)).toPositionMs
            val endMs = (endTrim - (gapDuration * (endGapCount ?: 0))).toPositionMs
            startMs to endMs
        }
        val range = PlaybackRange(startPositionMs, endPositionMs)
        val effectId = playbackViewModel.effectOverlayState.value.effectId
        // Trim, preview release and telemetry happen only while an effect is selected.
        effectId?.let {
            peekNextGenDelegate?.applyTrim(it, range)
            previewController?.release()
            playbackViewModel.trackTelemetry(PlaybackTelemetryEvent.RecordingStartedEvent)
        }
        // Seeks to whichever edge the user moved.
        onPlaybackSeeked(if (trimLeft) startPositionMs else endPositionMs)
        playerWrapper?.updateSegment(shouldUpdateUI = true)
        dispatchPlaybackEnd()
    }
}
