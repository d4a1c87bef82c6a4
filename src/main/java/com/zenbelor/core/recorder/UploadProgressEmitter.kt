/*
 * Publishes the upload progress value captured at construction to the view model's progress flow.
 */
package com.zenbelor.core.recorder

internal class UploadProgressEmitter(
    private val model: SubmissionViewModel,
    private val progress: Float,
) {
    suspend fun emit() {
        model.progressFlow.emit(progress)
    }
}
