/*
 * Handles a failed upload by setting filtered ranges on the view model, then passing the error to
 * its general throwable handler.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.core.recorder.upload.job.UploadResponseToApiUseCase
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onUploadFailure(error: Throwable, viewModel: CommentsViewModel, storeResponseId: Long) {
    when (error) {
        is UploadResponseToApiUseCase.UploadToApiException.CensoredTextException -> {
            // For censored text, the stored upload's filteredCharacters are turned into ranges
            // before being applied.
            val upload = viewModel.uploadsRepository.getStoredUploadResponse(storeResponseId)
            val ranges = viewModel.computeRanges(upload.filteredCharacters)

            viewModel.applyFilteredRanges(ranges)
        }
        else -> {
            // Any other error clears previously applied ranges by applying an empty list.
            viewModel.applyFilteredRanges(emptyList())
        }
    }

    // Runs for every error kind, after the ranges are set.
    viewModel.handleThrowable(error)
}
