/*
 * Logs the liked flag of the response captured at construction, not of the argument. It then
 * passes the argument to the callback and to the feed view model's onLikeSuccess.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.model.response.ResponseV5
import logging.log

private class LikeClickedCallback(
    private val response: ResponseV5,
    private val callback: (ResponseV5) -> Unit,
    private val fragment: GroupFeedFragment,
) : (ResponseV5) -> Unit {
    override fun invoke(it: ResponseV5) {
        response.liked.toString().log()
        callback(it)
        groupFeedViewModelOf(fragment).onLikeSuccess(it)
    }
}
