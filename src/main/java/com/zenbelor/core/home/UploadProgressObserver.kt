/*
 * Maps each upload UI state from the response upload view model onto the activity's upload
 * progress views. A found upload is bound and then observed. Progress and success states update
 * the view. A failure hides the view and shows an error, and dismissal tears it down. Every branch
 * calls back into the activity or its view model directly, so emissions must arrive where the
 * activity's views may be touched.
 */
package com.zenbelor.core.home

import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class UploadProgressObserver(
    private val activity: HomeActivity,
    private val scope: CoroutineScope
) : FlowCollector<ResponseUploadViewModel.UploadUiState> {
    override suspend fun emit(value: ResponseUploadViewModel.UploadUiState) {
        when (value) {
            is ResponseUploadViewModel.UploadUiState.NotFoundState -> {
                // Hides progress only when the upload view has no parent; if it is attached, a
                // not-found state leaves it unchanged.
                if (activity.binding.upload.parent == null) {
                    activity.setUploadProgressVisible(visible = false)
                }
            }
            is ResponseUploadViewModel.UploadUiState.FoundState -> {
                activity.showUploadProgress()
                val upload = activity.responseUploadViewModel.getCurrentUpload()
                if (upload != null) {
                    // Order matters: old upload state is cleared, this upload is bound, and only
                    // then does the view model start observing it.
                    activity.clearUploadState()
                    activity.bindUpload(upload)
                    activity.responseUploadViewModel.observeUpload(upload)
                } else {
                    // A found state with no current upload hides the progress view instead of
                    // binding anything.
                    activity.setUploadProgressVisible(visible = false)
                }
            }
            is ResponseUploadViewModel.UploadUiState.InProgressState -> {
                activity.updateUploadProgress(value.upload)
            }
            is ResponseUploadViewModel.UploadUiState.SuccessState -> {
                activity.showUploadSuccess()
            }
            // FailedState is matched by equality rather than a type check, so it is a single
            // object; progress is hidden before the failure is shown.
            ResponseUploadViewModel.UploadUiState.FailedState -> {
                activity.setUploadProgressVisible(visible = false)
                activity.showUploadFailure()
            }
            is ResponseUploadViewModel.UploadUiState.DismissedState -> {
                activity.dismissUploadProgress()
            }
        }
    }
}
