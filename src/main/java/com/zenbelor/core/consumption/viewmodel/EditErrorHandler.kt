/*
 * Forwards each throwable to the view model's onEditError method unchanged.
 */
package com.zenbelor.core.consumption.viewmodel

internal class EditErrorHandler(
    private val viewModel: CommentsViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = viewModel.onEditError(p1)
}
