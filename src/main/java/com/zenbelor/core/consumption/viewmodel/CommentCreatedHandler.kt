/*
 * Function object that hands each newly created response to the view model's onCommentCreated
 * method.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.response.ResponseV5

internal class CommentCreatedHandler(
    private val viewModel: CommentsViewModel
) : (ResponseV5) -> Unit {
    override fun invoke(p1: ResponseV5) = viewModel.onCommentCreated(p1)
}
