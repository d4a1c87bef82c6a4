/*
 * Uploads a local image file for a recording as a custom thumbnail and reports progress and
 * completion to the upload mediator. startUpload asks the repository whether the file is already
 * uploaded: if so it sends Finished straight away, otherwise it hands off to the inherited
 * uploadFile. The request body streams the resolved file as JPEG. Each progress callback is
 * forwarded to the mediator, tagged with this class's simple name.
 */
package com.zenbelor.core.recorder.upload.mediator

import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.upload.UploadTarget
import com.zenbelor.model.CreateUploadUrlBody
import com.zenbelor.model.UploadContentType
import java.io.File
import java.io.FileNotFoundException
import java.net.URI
import logging.Logger
import network.ProgressRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ImageFileUploader(
    private val recordingId: Long,
    private val imageFileUri: String,
    private val mediator: UploadMediator,
    private val uploadRepo: UploadRepository
) : FileUploader(recordingId, mediator, uploadRepo) {

    override val contentType = UploadContentType.JPEG

    override fun getTag(): String = ImageFileUploader::class.java.simpleName

    /**
     * Image uploads always ask for a custom-thumbnail target with the transcoder on, whatever the
     * recording's settings.
     */
    override suspend fun fetchUploadTarget(): UploadTarget = uploadRepo.getUploadTarget(
        recordingId, CreateUploadUrlBody(
            contentType, isCustomThumbnail = true, useTranscoder = true
        )
    )

    override suspend fun getProgressRequestBody(): ProgressRequestBody = ProgressRequestBody(
        this.contentType.contentType.toMediaTypeOrNull(),
        resolveFile(),
        ImageProgressListener()
    )

    override suspend fun startUpload() {
        // Skipping here keeps a retry from uploading the same image twice, while the mediator
        // still gets its Finished event.
        if (uploadRepo.isFileUploaded(recordingId)) {
            Logger.log("Image file already uploaded, notifying mediator")
            mediator.execute(UploadEvent.Finished, getTag())
        } else {
            uploadFile()
        }
    }

    /**
     * The string must parse as an absolute file-scheme URI, or the URI or File constructor throws.
     * A missing file fails with FileNotFoundException before any request body exists.
     */
    suspend fun resolveFile(): File {
        val file = File(URI(imageFileUri)).also {
            if (it.exists().not()) throw FileNotFoundException()
        }
        return file
    }

    private inner class ImageProgressListener : ProgressRequestBody.Listener {
        /**
         * The fraction is passed through unchanged.
         */
        override fun onProgress(per: Float) {
            mediator.execute(
                UploadEvent.ProgressEvent(per),
                getTag()
            )
        }
    }
}
