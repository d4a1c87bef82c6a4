/*
 * Declares the contract for submitting a stored response to the API, which returns the server-side
 * identifiers, along with the exception raised when submission fails.
 */
package com.zenbelor.core.recorder.upload.job

interface UploadResponseToApiUseCase {

    suspend fun execute(
        storedResponseId: Long,
        videoUploadKey: String,
        imageUploadKey: String,
        isRegularResponse: Boolean
    ): UploadIdentifiers

    /**
     * The stored id is private, so callers can read only the destination, topic and response ids.
     */
    class UploadIdentifiers(
        val uploadDestination: String,
        val uploadTopicId: String,
        val uploadResponseId: String,
        private val storedUploadResponseId: String
    )

    sealed class UploadToApiException(message: String? = null) : Exception(message) {

        class CensoredTextException(
            message: String? = null
        ): UploadToApiException(message)
    }
}
