/*
 * Routes a chosen cover option to the matching selection call on the recorder view model. A
 * nametag uses the text from the current input field, and options that have no branch are ignored.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.runtime.State

import com.zenbelor.core.recorder.RecorderViewModel
import com.zenbelor.core.recorder.SubmissionViewState

private class CoverOptionHandler(
    private val activityViewModel: RecorderViewModel,
    private val state: State<SubmissionViewState>
) : (CoverOption) -> Unit {
    override fun invoke(coverOption: CoverOption) {
        when (coverOption) {
            CoverOption.NAMETAGE -> {
                // Make sure we have field state
                state.value.inputFieldState?.let {
                    // A null field state skips the nametag. A null text triggers the return, which
                    // leaves the whole handler without selecting anything.
                    activityViewModel.selectNametag(it.text ?: return)
                }
            }
            CoverOption.SELFIE -> activityViewModel.selectSelfie()
            CoverOption.FRAME -> activityViewModel.selectFrame()
            CoverOption.UPLOAD_IMAGE -> activityViewModel.selectUploadImage()
            else -> { }
        }
    }
}
