/*
 * Translates each in-progress upload search result into a callback on the same view model that
 * produced it. A found upload calls onUploadFound, an upload with an error calls
 * onFailedUploadFound, and a completed upload calls onUploadSuccess. It touches no views itself
 * and only reports back to the view model.
 */
package com.zenbelor.core.home

import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class UploadStoreObserver(
    private val activity: HomeActivity
) : FlowCollector<ResponseUploadViewModel.UploadSearchResult> {
    override suspend fun emit(value: ResponseUploadViewModel.UploadSearchResult) {
        when (value) {
            is ResponseUploadViewModel.UploadSearchResult.UploadFound -> {
                activity.responseUploadViewModel.onUploadFound()
            }
            is ResponseUploadViewModel.UploadSearchResult.UploadWithErrorFound -> {
                activity.responseUploadViewModel.onFailedUploadFound()
            }
            is ResponseUploadViewModel.UploadSearchResult.UploadCompleteFound -> {
                activity.responseUploadViewModel.onUploadSuccess()
            }
        }
    }
}
