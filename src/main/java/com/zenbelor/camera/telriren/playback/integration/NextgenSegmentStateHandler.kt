/*
 * Updates the fragment's UI when the selected segment changes. It notifies the fragment, then
 * scrolls the editor timeline to the segment's trimmed range. It sets whether the preview can be
 * selected, collapses or expands the dock, and turns effects on only while a segment is selected.
 * Finally it refreshes the timeline. Every step uses the video members read once at the start,
 * except the last, which takes them from the delegate's state flow.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.PlaybackDimens
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.DefaultTelriRenProjectManager
import scrolling.ExportController
import unnamed.SelectedSegmentState

internal class NextgenSegmentStateHandler(
    private val model: PlaybackViewModel,
    private val fragment: PlaybackFragment
) : suspend (SelectedSegmentState?) -> Unit {

    override suspend fun invoke(state: SelectedSegmentState?) {
        val videoMembers = model.projectManager.videoMembers

        fragment.onSelectedSegmentChanged(state, videoMembers)

        // Scroll to the trimmed range of the selected segment
        videoMembers.find { it.id == state?.segmentId }?.let { selectedVideo ->
            val selectedIndex = videoMembers.indexOf(selectedVideo)
            // Trim start and trim end are both scaled against the same bounds duration, so the
            // scroll range stays within this segment's span.
            val duration = selectedVideo.bounds.durationMs.toFloat()
            val trimStart = selectedVideo.trimmed.startMs.toLong()
            val trimEnd = selectedVideo.trimmed.endMs.toLong()
            // The first segment gets no padding; any later segment adds the scrollOffset
            // dimension, in pixels, to both scroll positions.
            val padding = if (selectedIndex == 0) 0 else fragment.resources.getDimensionPixelOffset(PlaybackDimens.scrollOffset)
            if (fragment.hasEditor()) {
                fragment.nextGenOnScrollListener.scrollToRange(
                    ExportController.ScrollPosition(selectedIndex, DefaultTelriRenProjectManager.scaledPosition(trimStart, duration) + padding),
                    ExportController.ScrollPosition(selectedIndex, DefaultTelriRenProjectManager.scaledPosition(trimEnd, duration) + padding)
                )
            }
        }

        // The preview is selectable only when the state is null; a state whose segmentId matches
        // no member still makes the preview unselectable.
        val isViewSelectable = state == null
        fragment.getPreviewControllerOf()?.apply {
            clearSelection()
            setIsViewSelectable(isViewSelectable)
        }

        if (state != null) {
            fragment.getDockControllerOf().collapse()
            fragment.playerSession.effectsProvider?.isEnabled = true
        } else {
            fragment.playerSession.effectsProvider?.isEnabled = false
            // With no selection, the dock expands only when there is more than one video member.
            if (videoMembers.size > 1) {
                fragment.getDockControllerOf().expand()
            }
        }

        fragment.updateTimeline(fragment.peekPlaybackState(), videoMembers)

        model.nextGenDelegate?.also { delegate ->
            fragment.dispatchVideoMembers(delegate.stateFlow.value.videoMembers)
        }
    }
}
