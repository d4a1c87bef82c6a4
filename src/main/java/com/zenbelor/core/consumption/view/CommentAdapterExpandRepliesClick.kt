/*
 * Sends taps that expand a response's replies to the view model, which owns the expanded state;
 * nothing is stored here.
 */
package com.zenbelor.core.consumption.view

import com.zenbelor.core.consumption.viewmodel.CommentsViewModel
import com.zenbelor.model.response.ResponseV5

private class CommentAdapterExpandRepliesClick(private val viewModel: CommentsViewModel) :
    (ResponseV5) -> Unit {
    override fun invoke(response: ResponseV5) {
        viewModel.onExpandRepliesClicked(response)
    }
}
