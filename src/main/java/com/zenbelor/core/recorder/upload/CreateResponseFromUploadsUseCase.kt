/*
 * Creates a response on the server from video and selfie keys that have already been uploaded,
 * then records the outcome. upload reads the local video's duration and aspect ratio and gathers
 * upload metadata. It then calls createResponse and unwraps the envelope, logs recording stats on
 * success or failure, and marks the stored upload as uploaded before emitting the response. The
 * video file is probed synchronously when upload is called, before the returned Single is
 * subscribed. The network chain runs on the io scheduler.
 */
package com.zenbelor.core.recorder.upload

import android.content.Context
import android.media.MediaMetadataRetriever
import com.zenbelor.api.ZenbelorClient
import com.zenbelor.core.extension.getDeviceMetadata
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.model.CreateVideoRequest
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.ResponseV5
import com.zenbelor.recorder.core.metadata.VideoMetadata
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.File
import java.util.concurrent.TimeUnit
import media.VideoFileUtils
import schedulers.RxSchedulers
import storage.MediaHelper

class CreateResponseFromUploadsUseCase(
    private val storedResponseUploadsRepository: MediaHelper,
    private val logRecordingStatsUseCase: RecordingStatsLogger,
    private val context: Context
) {
    /**
     * A null payload becomes an error, which reaches doOnError and is logged as a failed upload.
     */
    private fun unwrapResponse(data: DataEnvelope<ResponseV5>): ResponseV5 {
        val response = data.data
            ?: throw Throwable("Create response call failed. Response was null.")
        return response
    }

    private fun logUploadSuccess(
        storedResponseUpload: StoredResponseUpload,
        selfieTimeToUpload: Long?,
        videoTimeToUpload: Long?,
        response: ResponseV5
    ) {
        // Nothing is logged when the stored upload has no stats. Times are summed in ms and
        // truncated to whole seconds, e.g. 1500 + 2700 = 4200 ms gives "4"; a null time counts as
        // 0.
        storedResponseUpload.recordingStats?.copy(
            complete = true,
            uploadDuration = TimeUnit.MILLISECONDS.toSeconds(
                (selfieTimeToUpload ?: 0) + (videoTimeToUpload ?: 0)
            ).toString(),
            responseId = response.id.toString()
        )?.let(logRecordingStatsUseCase::execute)
    }

    private fun logUploadFailure(
        storedResponseUpload: StoredResponseUpload,
        selfieTimeToUpload: Long?,
        videoTimeToUpload: Long?,
        throwable: Throwable
    ) {
        // Same duration rule as the success log, but marked incomplete and with no responseId.
        storedResponseUpload.recordingStats?.copy(
            uploadDuration = TimeUnit.MILLISECONDS.toSeconds(
                (videoTimeToUpload ?: 0) + (selfieTimeToUpload ?: 0)
            ).toString(),
            complete = false
        )?.let(logRecordingStatsUseCase::execute)
    }

    private fun markResponseUploaded(
        storedResponseUpload: StoredResponseUpload,
        response: ResponseV5
    ): SingleSource<ResponseV5> {
        // The response is emitted only after the repository write completes; a failed write fails
        // the Single.
        return storedResponseUploadsRepository.setResponseUploaded(
            id = storedResponseUpload.id,
            responseId = response.id.toString(),
            isUploaded = true,
            isActive = response.active,
            selfieUrl = response.imageUrl
        ).andThen(Single.just(response))
    }

    private fun videoDurationSeconds(path: String): Int {
        val durationMs = VideoFileUtils.getDurationMs(File(path), 0L)
        // Truncates, so 12999 ms gives 12 seconds.
        return TimeUnit.MILLISECONDS.toSeconds(durationMs).toInt()
    }
    
    private fun detectAspectRatio(path: String): String {
        val r = MediaMetadataRetriever()
        r.setDataSource(path)
        val rotation = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        // A missing width or height is read as 0.
        val w = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toLong() ?: 0L
        val h = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toLong() ?: 0L
        r.release()
        
        // With rotation 0 or 180 width and height are compared as stored, otherwise swapped
        val isPortrait = rotation == "0" || rotation == "180"
        
        // Rotation "0" with 1080x1920 gives w <= h, so "9:16"; rotation "90" with 1920x1080 gives
        // h <= w, also "9:16". Equal sides always give "9:16", and a null rotation takes the
        // swapped branch.
        val isVideo916 = if (isPortrait) w <= h else h <= w
        
        return if (isVideo916) "9:16" else "16:9"
    }

    /**
     * Grid, topic and parent ids are parsed with toLongOrNull, so non-numeric values are sent as
     * null. Because doOnError comes before flatMap, a failure in markResponseUploaded is not
     * logged as an upload failure. A success is logged before the stored upload is marked.
     */
    fun upload(
        storedResponseUpload: StoredResponseUpload,
        videoKey: String,
        selfieKey: String,
        selfieTimeToUpload: Long?,
        videoTimeToUpload: Long?,
        numberOfProcessingVideoUploads: Int,
        numberOfProcessingSelfieUploads: Int,
        metadata: VideoMetadata?,
    ): Single<ResponseV5> {
        val durationSeconds = videoDurationSeconds(storedResponseUpload.videoFilePath)
        val aspectRatio = detectAspectRatio(storedResponseUpload.videoFilePath)
        val responseDetails = storedResponseUpload.responseDetails
        val videoFile = File(storedResponseUpload.videoFilePath)

        // Times become decimal seconds, e.g. 2500 ms gives "2.5". File size is bytes divided by
        // 1048576, and a missing file gives "0.0". hasMicMode is null when no metadata is given.
        val additionalMetaData = mapOf(
            "selfieTimeToUploadSeconds" to ((selfieTimeToUpload ?: 0) / 1_000.0).toString(),
            "videoTimeToUploadSeconds" to ((videoTimeToUpload ?: 0) / 1_000.0).toString(),
            "videoFilePath" to storedResponseUpload.videoFilePath,
            "videoFileExists" to videoFile.exists().toString(),
            "videoFileSizeMB" to ((if (videoFile.exists()) videoFile.length() else 0L) / (1024.0 * 1024.0)).toString(),
            "numberOfProcessingVideoUploads" to numberOfProcessingVideoUploads.toString(),
            "numberOfProcessingSelfieUploads" to numberOfProcessingSelfieUploads.toString(),
            "hasMicMode" to (metadata?.recordedWithMicMode?.toString() ?: null)
        )

        val deviceMetadata = context.getDeviceMetadata()
        // The extra values are merged into the device metadata that is sent with the create
        // request.
        deviceMetadata.addUploadMetadata(additionalMetaData)

        // THIS IS WHERE THE CREATE-RESPONSE IS CALLED
        return ZenbelorClient.getInstance().createResponse(
            responseDetails.gridId?.toLongOrNull(),
            CreateVideoRequest(
                topicId = responseDetails.topicId?.toLongOrNull(),
                parentResponseId = responseDetails.parentResponseId?.toLongOrNull(),
                videoKey = videoKey,
                imageKey = selfieKey,
                firstName = responseDetails.firstName,
                lastName = responseDetails.lastName,
                displayName = responseDetails.displayName,
                emailAddress = responseDetails.email,
                link = responseDetails.link,
                title = responseDetails.title,
                duration = durationSeconds,
                retakeCount = responseDetails.retakeCount,
                lmsToken = responseDetails.ltiToken,
                metadata = deviceMetadata,
                aspectRatio = aspectRatio,
                comment = storedResponseUpload.comment,
                privateComment = storedResponseUpload.privateComment,
            )
        ).map { unwrapResponse(it) }.observeOn(RxSchedulers.io())
            .doOnSuccess { response ->
                logUploadSuccess(
                    storedResponseUpload,
                    selfieTimeToUpload,
                    videoTimeToUpload,
                    response
                )
            }.doOnError { throwable ->
                logUploadFailure(
                    storedResponseUpload,
                    selfieTimeToUpload,
                    videoTimeToUpload,
                    throwable
                )
            }.flatMap { response ->
                markResponseUploaded(storedResponseUpload, response)
            }.subscribeOn(RxSchedulers.io())
    }
}
