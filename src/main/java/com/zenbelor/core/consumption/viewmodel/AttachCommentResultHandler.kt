/*
 * Delivers a recorder result to the view model together with the comment text that was supplied
 * when this handler was built.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.core.recorder.RecorderActivity

internal class AttachCommentResultHandler(
    private val viewModel: CommentsViewModel,
    private val comment: String
) : (RecorderActivity.Companion.RecorderResult) -> Unit {
    override fun invoke(p1: RecorderActivity.Companion.RecorderResult) = viewModel.onRecorderResult(p1, comment)
}
