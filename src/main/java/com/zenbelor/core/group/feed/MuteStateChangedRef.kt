/*
 * Passes each mute flag unchanged to the response feed adapter's onMuteStateChanged.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.feed.ResponseFeedAdapter

private class MuteStateChangedRef(private val receiver: ResponseFeedAdapter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = receiver.onMuteStateChanged(p1)
}
