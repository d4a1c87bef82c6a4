/*
 * Passes each tapped comment thumbnail's response straight to the comments fragment's thumbnail
 * handler, doing nothing else.
 */
package com.zenbelor.core.consumption.view

import com.zenbelor.model.response.ResponseV5

private class CommentAdapterThumbnailClick(private val fragment: CommentsFragment) :
    (ResponseV5) -> Unit {
    override fun invoke(response: ResponseV5) {
        fragment.onResponseThumbnailClicked(response)
    }
}
