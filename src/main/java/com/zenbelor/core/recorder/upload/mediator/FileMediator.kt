/*
 * Coordinates a group of file uploaders. Each uploader starts as Idle, all of them run
 * concurrently in startUploads, and each reports back through onUploadEvent, which keeps the
 * latest event for each tag. submitUploads calls the API use case only when every tag has reached
 * StatusEvent. Only the video uploader's progress is passed to the listener. An uploader must be
 * added before startUploads to run.
 */
package com.zenbelor.core.recorder.upload.mediator

import com.zenbelor.core.recorder.upload.job.UploadResponseToApiUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.x0_2
import logging.AppLog

internal class FileMediator(
    private val uploadResponseToApiUseCase: UploadResponseToApiUseCase,
    private val listener: ProgressListener?
) : UploadMediator {
    private val uploadStatuses = mutableMapOf<String, UploadEvent>()
    private val uploaders = mutableListOf<FileUploader>()

    override fun onUploadEvent(uploadFileStatus: UploadEvent, tag: String) {
        AppLog.log("Tag: $tag,  received: $uploadFileStatus")

        // The new event replaces the previous one for this tag, so submitUploads judges only the
        // latest state.
        uploadStatuses[tag] = uploadFileStatus

        if (uploadFileStatus is UploadEvent.ProgressEvent) {
            AppLog.log("NotifyUploadState: ${uploadFileStatus.progress} for tag: $tag")

            // Only the video upload drives the reported progress
            if (tag == VideoFileUploader::class.java.simpleName) {
                listener?.onProgress(uploadFileStatus.progress)
            }
        }
    }

    override fun addUploader(uploader: FileUploader) {
        uploaders.add(uploader)
        uploadStatuses[uploader.tag] = UploadEvent.Idle
    }

    override suspend fun submitUploads(recordingId: Long, isRetry: Boolean): UploadResponseToApiUseCase.UploadResult {
        // Submit only when every registered file has finished; otherwise rethrow the first upload error
        return if (uploadStatuses.values.all { it is UploadEvent.StatusEvent }) {
            uploadResponseToApiUseCase.execute(recordingId, isRetry)
        } else {
            // If no tag has failed but one is still Idle or in progress, NotAllFilesUploaded is
            // thrown instead.
            throw (uploadStatuses.values.firstOrNull { it is UploadEvent.ErrorEvent } as? UploadEvent.ErrorEvent)?.exception ?: NotAllFilesUploaded()
        }
    }

    override suspend fun startUploads() {
        withContext(x0_2.b()) {
            val uploads = uploaders.map {
                async {
                    it.runUpload()
                }
            }

            uploads.awaitAll()
        }
    }

    internal interface ProgressListener {
        fun onProgress(progress: Float)
    }
}
