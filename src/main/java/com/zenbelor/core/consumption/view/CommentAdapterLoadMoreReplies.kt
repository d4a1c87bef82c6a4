/*
 * Asks the view model for more replies of a response, passing the requested page number through
 * unchanged, without checking its range.
 */
package com.zenbelor.core.consumption.view

import com.zenbelor.core.consumption.viewmodel.CommentsViewModel
import com.zenbelor.model.response.ResponseV5

private class CommentAdapterLoadMoreReplies(private val viewModel: CommentsViewModel) :
    (ResponseV5, Int) -> Unit {
    override fun invoke(response: ResponseV5, page: Int) {
        viewModel.loadMoreReplies(response, page)
    }
}
