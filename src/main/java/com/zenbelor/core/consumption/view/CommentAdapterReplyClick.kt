/*
 * Sends reply taps from the comment list straight to the comments view model, with the tapped
 * response and no other work.
 */
package com.zenbelor.core.consumption.view

import com.zenbelor.core.consumption.viewmodel.CommentsViewModel
import com.zenbelor.model.response.ResponseV5

private class CommentAdapterReplyClick(private val viewModel: CommentsViewModel) :
    (ResponseV5) -> Unit {
    override fun invoke(response: ResponseV5) {
        viewModel.onReplyClicked(response)
    }
}
