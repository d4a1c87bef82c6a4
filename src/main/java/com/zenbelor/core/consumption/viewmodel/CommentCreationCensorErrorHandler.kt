/*
 * Routes each throwable it receives to the view model's commentCreationCensorError method
 * unchanged.
 */
package com.zenbelor.core.consumption.viewmodel

internal class CommentCreationCensorErrorHandler(
    private val viewModel: CommentsViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = viewModel.commentCreationCensorError(p1)
}
