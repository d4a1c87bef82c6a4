/*
 * Selector that reads the updatePlayback flag from a video segments state.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.VideoSegmentsState

internal object UpdatePlaybackGetter : (VideoSegmentsState) -> Boolean {

    override fun invoke(segments: VideoSegmentsState) = segments.updatePlayback

}
