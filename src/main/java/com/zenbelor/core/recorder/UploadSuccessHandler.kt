/*
 * Finishes a successful upload: fetches the stored response, queues a state update with it, then
 * runs the completion use case.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.async.Success

internal class UploadSuccessHandler(
    private val model: SubmissionViewModel,
    private val outputData: Success<TopicNavigationWrapper>
) {
    suspend operator fun invoke() {
        // Throws when responseId is null, before any state change or completion.
        val res = model.getStoredResponse(outputData.requireValue().responseId!!.toLong())
        model.launchSetState(UploadSuccessStateUpdate(outputData, res))
        model.completionUseCase(Unit)
    }

}
