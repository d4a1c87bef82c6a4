/*
 * Passes two nullable Longs and one Long, in order, to the fragment's showComments.
 */
package com.zenbelor.core.group.feed

private class ShowCommentsRef(private val receiver: GroupFeedFragment) : (Long?, Long?, Long) -> Unit {
    override fun invoke(p1: Long?, p2: Long?, p3: Long) = receiver.showComments(p1, p2, p3)
}
