/*
 * Passes the response whose settings control was tapped to the comments fragment's settings
 * handler, unchanged.
 */
package com.zenbelor.core.consumption.view

import com.zenbelor.model.response.ResponseV5

private class CommentAdapterSettingsClick(private val fragment: CommentsFragment) :
    (ResponseV5) -> Unit {
    override fun invoke(response: ResponseV5) {
        fragment.onResponseSettingsClicked(response)
    }
}
