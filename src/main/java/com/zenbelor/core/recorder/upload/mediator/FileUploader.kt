/*
 * Base class for one kind of upload. A subclass supplies the tag, content type, upload target and
 * request body, and uploadFile chains these into an UploadRepository upload. The outcome is not
 * thrown: success reports StatusEvent and any failure reports ErrorEvent to the mediator under
 * this uploader's tag.
 */
package com.zenbelor.core.recorder.upload.mediator

import com.zenbelor.core.base.Result
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.upload.UploadTarget
import com.zenbelor.model.UploadContentType
import java.io.FileNotFoundException
import java.net.URISyntaxException
import logging.AppLog
import requestbody.UploadRequestBody

internal abstract class FileUploader(
    private val recordingId: Long,
    private val mediator: UploadMediator,
    private val uploadRepository: UploadRepository
) {
    abstract val tag: String

    abstract val contentType: UploadContentType

    @Throws(FailedToGetUrlException::class)
    abstract suspend fun fetchUploadTarget(): UploadTarget

    abstract suspend fun runUpload()

    suspend fun uploadFile() {
        try {
            val uploadTarget = fetchUploadTarget()

            when (
                val result = uploadRepository.upload(
                    recordingId = recordingId,
                    mediaId = uploadTarget.mediaId,
                    uploadContentType = contentType,
                    requestBody = createRequestBody(),
                    params = uploadTarget.params ?: emptyMap()
                )
            ) {
                is Result.Success -> mediator.onUploadEvent(UploadEvent.StatusEvent, tag)
                else -> mediator.onUploadEvent(UploadEvent.ErrorEvent((result as Result.Error).exception), tag)
            }
        } catch (e: Exception) {
            // Exceptions from fetching the target, building the body or uploading are logged and
            // reported as ErrorEvent rather than rethrown.
            AppLog.error(e)
            mediator.onUploadEvent(UploadEvent.ErrorEvent(e), tag)
        }
    }

    @Throws(FileNotFoundException::class, URISyntaxException::class)
    abstract suspend fun createRequestBody(): UploadRequestBody
}
