/*
 * Hides the cancel dialog by telling the submission view model it should no longer be visible.
 */
package com.zenbelor.core.recorder.components.submission

import com.zenbelor.core.recorder.SubmissionViewModel

private class HideCancelDialogAction(
    private val viewModel: SubmissionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setCancelDialogVisible(false)
    }
}
