/*
 * Passes each started response to the playback view model's onVideoStarted, so the view model can
 * serve as a function.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import com.zenbelor.model.response.ResponseV5

private class VideoStartedRef(private val receiver: PlaybackViewModel) : (ResponseV5) -> Unit {
    override fun invoke(p1: ResponseV5) = receiver.onVideoStarted(p1)
}
