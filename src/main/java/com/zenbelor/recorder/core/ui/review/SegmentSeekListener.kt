/*
 * Seeks both the segment helper and the video player to the given offset, then refreshes the
 * playback controls.
 */
package com.zenbelor.recorder.core.ui.review

internal class SegmentSeekListener(
    private val fragment: ReviewVideoFragment
) : (Int, Int) -> Unit {

    override fun invoke(index: Int, offset: Int) {
        fragment.segmentHelper.seekToSegment(index, offset.toLong())
        fragment.videoPlayer.seekTo(offset.toLong())
        fragment.updatePlaybackUi()
    }
}
