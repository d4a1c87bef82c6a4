/*
 * Passes each response DataEnvelope, still wrapped, straight to the view model's onCommendEdited
 * method as a callable function object.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.response.ResponseV5

internal class EditCommentHandler(
    private val viewModel: CommentsViewModel
) : (DataEnvelope<ResponseV5>) -> Unit {
    override fun invoke(p1: DataEnvelope<ResponseV5>) = viewModel.onCommendEdited(p1)
}
