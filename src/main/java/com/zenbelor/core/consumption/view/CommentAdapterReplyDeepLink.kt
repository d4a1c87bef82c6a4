/*
 * Passes a deep-linked reply's id and its optional on-screen rectangle to the fragment, which may
 * receive null.
 */
package com.zenbelor.core.consumption.view

import android.graphics.Rect

private class CommentAdapterReplyDeepLink(private val fragment: CommentsFragment) :
    (Long, Rect?) -> Unit {
    override fun invoke(id: Long, rect: Rect?) {
        fragment.onReplyDeepLinkFound(id, rect)
    }
}
