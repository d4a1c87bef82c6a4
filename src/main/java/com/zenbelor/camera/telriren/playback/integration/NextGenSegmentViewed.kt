/*
 * Responds to a segment-viewed event by moving playback to the start of that segment's trimmed
 * range. It ignores the event during live text editing or while a segment is selected, and pauses
 * a playing player. It then scrolls the segment strip to the trimmed start's pixel offset, seeks
 * the view model to the trimmed range from the current player position, and dispatches playback
 * end.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.commonktx.extension.resetScroll
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.DefaultTelriRenProjectManager
import vb.NextGenSegmentEvent.SegmentViewEvent

internal suspend fun PlaybackFragment.onSegmentViewed(event: SegmentViewEvent) {
    if (playbackViewModel.isLiveTextEditing()) {
        return
    }
    if (segmentInteractionDelegate.selectedSegmentState?.segmentId != null) {
        // Nothing to do while a segment is selected
        return
    }

    segmentRecyclerView.resetScroll()

    // Pause playback if it is playing
    if (playerWrapper?.isPlaying() == true) {
        playbackViewModel.togglePlayingState()
    }

    val segmentId = event.segmentIndex
    // With no player wrapper the handler stops here, after the scroll reset and the pause have
    // already run.
    val wrapper = playerWrapper ?: return
    // Segment 0 adds no padding; every later index adds the segmentSpacing pixel offset to the
    // scroll offset.
    val viewerPad = if (segmentId == 0) 0 else
        resources.getDimensionPixelOffset(com.zenbelor.camera.telriren.playback.PlaybackDimens.segmentSpacing)
    // Throws ClassCastException if the member at this index is not VideoMemberData.
    val segmentMember =
        segmentInteractionDelegate.segmentMembers[segmentId] as VideoMemberData
    val videoDuration = segmentMember.bounds.durationMs
    val videoStart = segmentMember.trimmed.startMs.toLong()
    val videoEnd = segmentMember.trimmed.endMs.toLong()
    // Scroll to the segment's trimmed start and reset its progress, twice
    repeat(2) {
        layoutManager.scrollToSegment(
            position = segmentId,
            offset = DefaultTelriRenProjectManager.progressToOffset(
                progressMs = videoStart,
                durationMs = videoDuration
            ) + viewerPad,
        )
        onExportProgressUpdated(segmentId, 0)
    }

    playbackViewModel.seekToRange(
        segmentId,
        segmentMember.trimmed.toPlaybackRange(),
        wrapper.currentPositionMs()
    )
    dispatchPlaybackEnd()
}
