/*
 * Hands each reloaded response it receives to the view model's onResponseReloaded method.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.response.ResponseV5

internal class ResponseReloadedHandler(
    private val viewModel: CommentsViewModel
) : (ResponseV5) -> Unit {
    override fun invoke(p1: ResponseV5) = viewModel.onResponseReloaded(p1)
}
