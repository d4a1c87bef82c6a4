/*
 * Passes the captions flag straight to the response feed adapter's updateCaptions.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.feed.ResponseFeedAdapter

private class CaptionsRef(private val receiver: ResponseFeedAdapter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = receiver.updateCaptions(p1)
}
