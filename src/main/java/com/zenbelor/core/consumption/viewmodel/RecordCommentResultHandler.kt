/*
 * Delivers a recorder result to the view model with an empty comment string, unlike the attach
 * handler, which passes text.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.core.recorder.RecorderActivity

internal class RecordCommentResultHandler(
    private val viewModel: CommentsViewModel
) : (RecorderActivity.Companion.RecorderResult) -> Unit {
    override fun invoke(p1: RecorderActivity.Companion.RecorderResult) = viewModel.onRecorderResult(p1, "")
}
