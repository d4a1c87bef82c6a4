/*
 * Shows the captions-enabled state on the playback view, passing each Boolean straight to
 * showClosedCaptionsEnabled.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.view.VideoPlaybackView

class CaptionsEnabledFunction(private val videoPlaybackView: VideoPlaybackView) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        videoPlaybackView.showClosedCaptionsEnabled(enabled)
    }
}
