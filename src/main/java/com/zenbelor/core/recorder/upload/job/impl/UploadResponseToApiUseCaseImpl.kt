/*
 * Submits a stored response upload to the API and maps the created response into
 * UploadIdentifiers. The stored record is loaded first. Regular responses go through the Rx-based
 * creator, and others go through the Result-returning creator. On failure, an HttpException,
 * whether thrown directly or nested in a CompositeException, is recorded on the stored record with
 * any censored hashes and then turned into CensoredTextException. Every other failure is rethrown
 * unchanged.
 */
package com.zenbelor.core.recorder.upload.job.impl

import com.zenbelor.core.recorder.upload.CreateMyVideoParams
import com.zenbelor.core.recorder.upload.CreateMyVideosResponseFromUploadsUseCase
import com.zenbelor.core.recorder.upload.CreateResponseFromUploadsUseCase
import com.zenbelor.core.recorder.upload.job.UploadResponseToApiUseCase
import com.zenbelor.core.base.Result
import com.zenbelor.core.repository.upload.StoredResponseUploadsRepository
import com.zenbelor.model.ContentFilteringError
import com.zenbelor.model.ErrorEnvelope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.exceptions.CompositeException
import retrofit2.HttpException
import logging.TraceLogger

class UploadResponseToApiUseCaseImpl(
    private val createResponseFromUploadsUseCase: CreateResponseFromUploadsUseCase,
    private val createMyVideosResponseFromUploadsUseCase: CreateMyVideosResponseFromUploadsUseCase,
    private val storedResponseUploadsRepository: StoredResponseUploadsRepository
) : UploadResponseToApiUseCase {

    /**
     * A concrete subclass keeps the generic envelope type available to Gson at runtime.
     */
    private class ContentFilteringErrorTypeToken: TypeToken<ErrorEnvelope<ContentFilteringError>>()

    private suspend fun handleHttpException(
        httpException: HttpException,
        storedResponseId: Long
    ) {
        /**
         * Only a 400 body is parsed; any other status records no words.
         */
        val censoredWords = if (httpException.code() == 400) {
            val errorBody = httpException.response()?.errorBody()?.string()
            val errorEnvelope = Gson().fromJson<ErrorEnvelope<ContentFilteringError>>(errorBody, ContentFilteringErrorTypeToken().type)
            // Takes the hashes of the first text entry only; a null list or a missing entry yields
            // an empty list.
            errorEnvelope.error.model.text
                ?.firstOrNull()
                ?.hashes
                .orEmpty()
        } else {
            emptyList()
        }
        /**
         * A null exception message is stored as an empty string.
         */
        storedResponseUploadsRepository.suspendSetResponseError(
            storedResponseId,
            httpException.message ?: "",
            censoredWords
        )

    }

    override suspend fun execute(
        storedResponseId: Long,
        videoUploadKey: String,
        imageUploadKey: String,
        isRegularResponse: Boolean
    ): UploadResponseToApiUseCase.UploadIdentifiers {
        return try {
            val upload = storedResponseUploadsRepository.getStoredUploadResponse(storedResponseId)
            if (isRegularResponse){
                // blockingGet blocks the current thread until the Rx result arrives; quizMode is
                // always true on this path.
                val response = createResponseFromUploadsUseCase.createResponse(upload, videoUploadKey, imageUploadKey, hasMicMode = upload.recordingStats.metadata.cameraInteractions.hasMicMode, quizMode = true).blockingGet()

                 UploadResponseToApiUseCase.UploadIdentifiers(
                     response.gridId.toString(),
                     response.topicId.toString() ,
                     response.id.toString(),
                     storedResponseId.toString()
                 )
            }else{
                TraceLogger.debug("video and image UploadKey  for final submission v:$videoUploadKey i:$imageUploadKey" )
                val result = createMyVideosResponseFromUploadsUseCase(CreateMyVideoParams(upload,upload.recordingStats.metadata.cameraInteractions.hasMicMode,videoUploadKey, imageUploadKey))

                // A non-success Result becomes a plain Exception, which the catch below rethrows
                // unchanged because it is not an HttpException.
                if (result is Result.Success) {
                    val response = result.value
                    UploadResponseToApiUseCase.UploadIdentifiers(
                        response.gridId.toString(),
                        response.topicId.toString(),
                        response.id.toString(),
                        storedResponseId.toString())
                } else {
                    throw Exception("Upload response wasn't successful ")
                }
            }
        } catch (throwable: Throwable) {
            TraceLogger.error(throwable, "Error uploading to API")
            when (throwable) {
                is HttpException -> { throwable }
                is CompositeException -> {
                    // A composite that holds no HttpException is rethrown as it is.
                    throwable.exceptions
                        .filterIsInstance<HttpException>()
                        .firstOrNull() ?: throw throwable
                    }
                else -> {
                    throw throwable
                }
            }.let { httpException ->
                handleHttpException(httpException, storedResponseId)
                // Every HttpException ends here after its error is recorded, whatever its status;
                // message() carries the HTTP status message.
                throw UploadResponseToApiUseCase.UploadToApiException.CensoredTextException(httpException.message())
            }
        }
    }
}
