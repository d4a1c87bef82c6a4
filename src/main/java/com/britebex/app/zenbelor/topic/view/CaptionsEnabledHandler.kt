/*
 * Mirrors each captions-enabled Boolean onto the playback view by calling
 * showClosedCaptionsEnabled with it unchanged.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.view.VideoPlaybackView

class CaptionsEnabledHandler(private val videoPlaybackView: VideoPlaybackView) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        videoPlaybackView.showClosedCaptionsEnabled(enabled)
    }
}
