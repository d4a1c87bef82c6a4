/*
 * Reacts to trim-handle drags on the currently selected segment. While a drag is in progress, it
 * seeks the player to the moving handle, throttled through the caller-owned lastProgressMs ref so
 * that seeks happen only after 300 ms of movement. When the drag finishes, it commits the range to
 * the view model and refreshes the preview. It then realigns the editor trim handles, scrolls the
 * strip to the handle position and resets export progress relative to the new start.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.commonktx.extension.resetScroll
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.DefaultTelriRenProjectManager
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import vb.NextGenSegmentEvent.SegmentTrimEvent
import wb.ExportController

internal suspend fun PlaybackFragment.onSegmentTrimmed(
    event: SegmentTrimEvent,
    lastProgressMs: Ref.ObjectRef<Long?>
) {
    val segmentId = segmentInteractionDelegate.selectedSegmentIndex
    // A negative selected index means no segment is selected, so the event is dropped.
    if (segmentId < 0) {
        return
    }
    val segmentMember = segmentInteractionDelegate.segmentMembers[segmentId] as VideoMemberData
    // Progress follows whichever handle moved: the range start for a start-handle drag, otherwise
    // the range end.
    val progressMs = if (event.isStart) event.range.startMs else event.range.endMs
    when {
        event.isFinished -> {
            segmentRecyclerView.resetScroll()

            val videoDuration = segmentMember.bounds.durationMs
            val viewerPad = if (segmentId == 0) 0
            else resources.getDimensionPixelOffset(com.zenbelor.camera.telriren.playback.PlaybackDimens.segmentSpacing)

            // Trim finished: apply the new range
            playbackViewModel.updateTrim(event.range)
            previewController?.refresh()

            if (hasEditor()) {
                val videoRange = event.range
                nextGenOnScrollListener.updateTrimHandles(
                    start = ExportController.SegmentOffset(
                        segmentId = segmentId,
                        offset = DefaultTelriRenProjectManager.progressToOffset(
                            progressMs = videoRange.startMs,
                            durationMs = videoDuration
                        ) + viewerPad
                    ),
                    end = ExportController.SegmentOffset(
                        segmentId = segmentId,
                        offset = DefaultTelriRenProjectManager.progressToOffset(
                            progressMs = videoRange.endMs,
                            durationMs = videoDuration
                        ) + viewerPad
                    ),
                    shouldTrimStart = event.isStart
                )
            }

            layoutManager.scrollToSegment(
                position = segmentId,
                offset = DefaultTelriRenProjectManager.progressToOffset(
                    progressMs = progressMs,
                    durationMs = videoDuration
                ) + viewerPad
            )
            // Progress is relative to the new start: dragging the end of range 1000–5000 reports
            // 4000, while dragging the start reports 0.
            onExportProgressUpdated(segmentId, progressMs - event.range.startMs)
            dispatchPlaybackEnd()
        }
        // Only seek once progress moved at least 300ms from the last seek
        lastProgressMs.element == null || abs(lastProgressMs.element!! - progressMs) >= 300 -> {
            playerWrapper?.seekTo(segmentId, progressMs)
            // The ref outlives this call, so after a seek at 1000 a later event at 1250 is skipped
            // while 1300 seeks; an unfinished drag that misses the threshold does nothing.
            lastProgressMs.element = progressMs

            dispatchPlaybackEnd()
        }
    }
}
