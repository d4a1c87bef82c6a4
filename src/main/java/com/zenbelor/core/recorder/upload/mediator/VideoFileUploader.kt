/*
 * Uploads a recording's local MP4 file and reports progress and completion to the upload mediator.
 * startUpload checks the repository for an already uploaded chunked MP4: if one exists it sends
 * Finished, otherwise it hands off to the inherited uploadFile. Whether the server transcodes is
 * set per instance through shouldTranscode. Progress callbacks from the request body go to the
 * mediator, tagged with this class's simple name.
 */
package com.zenbelor.core.recorder.upload.mediator

import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.upload.UploadTarget
import com.zenbelor.model.CreateUploadUrlBody
import com.zenbelor.model.UploadContentType
import java.io.File
import java.io.FileNotFoundException
import java.net.URI
import network.ProgressRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class VideoFileUploader(
    private val recordingId: Long,
    private val videoFileUri: String,
    private val shouldTranscode: Boolean,
    private val mediator: UploadMediator,
    private val uploadRepo: UploadRepository
) : FileUploader(recordingId, mediator, uploadRepo) {

    override val contentType = UploadContentType.MP4

    override fun getTag(): String = VideoFileUploader::class.java.simpleName

    /**
     * Unlike the image target, this one never sets isCustomThumbnail, and transcoding follows the
     * constructor flag.
     */
    override suspend fun fetchUploadTarget(): UploadTarget = uploadRepo.getUploadTarget(
        recordingId, CreateUploadUrlBody(
            contentType, useTranscoder = shouldTranscode
        )
    )

    override suspend fun getProgressRequestBody(): ProgressRequestBody = ProgressRequestBody(
        this.contentType.contentType.toMediaTypeOrNull(),
        resolveFile(),
        VideoProgressListener()
    )

    override suspend fun startUpload() {
        // A recording already marked as having its chunked MP4 uploaded skips the transfer. Unlike
        // the image path, this one logs nothing.
        if (uploadRepo.isChunkedMp4Uploaded(recordingId)) {
            mediator.execute(UploadEvent.Finished, getTag())
        } else {
            uploadFile()
        }
    }

    /**
     * A malformed or non-file URI makes the constructors throw. A missing file throws
     * FileNotFoundException before the body is built.
     */
    suspend fun resolveFile(): File {
        val file = File(URI(videoFileUri)).also {
            if (it.exists().not()) throw FileNotFoundException()
        }
        return file
    }

    private inner class VideoProgressListener : ProgressRequestBody.Listener {
        override fun onProgress(per: Float) {
            mediator.execute(UploadEvent.ProgressEvent(per), getTag())
        }
    }
}
