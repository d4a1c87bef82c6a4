/*
 * Feed item action that ignores both of its arguments and does nothing.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.feed.FeedListItem

private object NoOpFeedItemAction : (FeedListItem, Int) -> Unit {
    override fun invoke(p1: FeedListItem, p2: Int) = Unit
}
