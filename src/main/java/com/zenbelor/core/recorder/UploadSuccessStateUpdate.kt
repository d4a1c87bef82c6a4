/*
 * State reducer for a finished upload: clears any error and marks results as successful.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.model.async.Success

internal class UploadSuccessStateUpdate(
    private val outputData: Success<TopicNavigationWrapper>,
    private val res: StoredResponseUpload
) : (SubmissionViewState) -> SubmissionViewState {

    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        // The wrapper is copied with the response id taken from the stored upload, replacing the
        // id it carried.
        return state.copy(
            error = null,
            results = Success(
                outputData.requireValue().copy(responseId = res.responseDetails.responseId)
            )
        )
    }
}
