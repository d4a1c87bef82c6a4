/*
 * Reads the comment field's text at call time and gives it to the view model as the current reply
 * text.
 */
package com.zenbelor.core.consumption.view

private class ReplyTextChangedAction(private val fragment: CommentsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel()
            .onReplyTextChanged(fragment.commentTextFieldBindingOf().commentEditText.text.toString())
    }
}
