/*
 * Turns a stored upload into a created video response. It reads the local video file's duration
 * and orientation, and packs upload timings and file diagnostics into the device metadata. It then
 * calls the repository to create the video. On any non-success result, it logs recording stats
 * marked as failed and throws. On success, it saves the new response id, active flag and image URL
 * against the stored upload, logs stats with the response id, and returns the response. Work runs
 * on the injected IO dispatcher through CoroutineUseCase.
 */
package com.zenbelor.core.recorder.upload

import android.content.Context
import android.media.MediaMetadataRetriever
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.base.Result2
import com.zenbelor.core.extension.getDeviceMetadata
import com.zenbelor.core.repository.upload.StoredResponseUploadsRepository
import com.zenbelor.core.repository.videos.MyVideosRepository
import com.zenbelor.model.CreateMyVideoRequest
import com.zenbelor.model.response.ResponseV5
import media.MediaFileUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher

class CreateMyVideosResponseFromUploadsUseCase(
    private val storedResponseUploadsRepository: StoredResponseUploadsRepository,
    private val myVideoRepo: MyVideosRepository,
    private val logRecordingStatsUseCase: LogRecordingStatsUseCase,
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<CreateMyVideoParams, ResponseV5>(ioDispatcher) {
    /**
     * Compares width and height after applying the rotation. With 1920×1080 and rotation "90", the
     * else branch checks 1080 <= 1920, which is portrait, so the result is "9:16". With rotation
     * "0", it checks 1920 <= 1080, so the result is "16:9". A null rotation falls into the else
     * branch. Missing dimensions become 0, and 0 <= 0 counts as portrait.
     */
    private fun getAspectRatio(videoFilePath: String): String {
        val metaRetriever = MediaMetadataRetriever()
        // Throws if the path cannot be opened as media, and the exception propagates out of
        // execute.
        metaRetriever.setDataSource(videoFilePath)

        val orientation = metaRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
        )

        val videoWidth = metaRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
        )?.toLong() ?: 0L

        val videoHeight = metaRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
        )?.toLong() ?: 0L

        metaRetriever.release()

        // A rotation of 90 or 270 degrees swaps the stored width and height
        val isPortrait = if ("0" == orientation || "180" == orientation) {
            videoWidth <= videoHeight
        } else {
            videoHeight <= videoWidth
        }

        return if (isPortrait) {
            "9:16"
        } else {
            "16:9"
        }
    }

    private fun getVideoDurationSeconds(path: String): Int {
        // toSeconds truncates, so 59,999 ms becomes 59 seconds.
        val millis = MediaFileUtils.getDurationMillis(File(path), 0L)
        return TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
    }

    override suspend fun execute(params: CreateMyVideoParams): ResponseV5 {
        val upload = params.upload
        val videoFile = File(upload.videoFilePath)
        val selfieFile = File(upload.selfieFilePath)
        val responseDetails = upload.responseDetails

        val videoDurationSeconds = getVideoDurationSeconds(upload.videoFilePath)
        val aspectRatio = getAspectRatio(upload.videoFilePath)

        val fileSizeBytes = videoFile.length()
        val selfieTimeToUpload = params.selfieTimeToUpload
        val videoTimeToUpload = params.videoTimeToUpload

        // Upload times are in milliseconds and become fractional seconds, so 2500 becomes "2.5"
        // and null becomes "0.0". For the size, 5,242,880 bytes gives "5.0".
        val diagnosticMetadata = mapOf(
            "selfieTimeToUploadSeconds" to ((selfieTimeToUpload ?: 0L) / 1000.0).toString(),
            "videoTimeToUploadSeconds" to ((videoTimeToUpload ?: 0L) / 1000.0).toString(),
            "videoFilePath" to upload.videoFilePath,
            "videoFileExists" to videoFile.exists().toString(),
            "videoFileSizeMB" to (fileSizeBytes / (1024.0 * 1024.0)).toString(),
            "hasMicMode" to params.hasMicMode.toString(),
        )

        // apply adds the diagnostics to the metadata object that will be sent with the request.
        val deviceMetadata = context.getDeviceMetadata().apply {
            addUploadMetadata(diagnosticMetadata)
        }

        // Arguments are positional, so their order must match the CreateMyVideoRequest
        // constructor.
        val result = myVideoRepo.createMyVideo(
            CreateMyVideoRequest(
                params.topicId,
                params.sessionId,
                responseDetails.retakeCount,
                responseDetails.title,
                upload.comment,
                responseDetails.link,
                videoDurationSeconds,
                deviceMetadata,
                aspectRatio,
            ),
        )
        // Any result other than Result2.Success2 counts as a failure.
        if (result !is Result2.Success2) {
            // Sums both upload times in milliseconds and truncates to whole seconds, so 1500 +
            // 2700 gives "4".
            val errorTrackerData = upload.recordingStats.copy(
                uploadTotalTimeSeconds = "${TimeUnit.MILLISECONDS.toSeconds((selfieTimeToUpload ?: 0L) + (videoTimeToUpload ?: 0L))}",
                wasUploadSuccessful = false,
            )

            // When toRecordingStats returns null, no stats are logged.
            errorTrackerData.toRecordingStats()?.let {
                logRecordingStatsUseCase.execute(it)
            }

            // Thrown only after the failure stats are logged, so the failure is recorded before
            // the exception reaches the caller.
            throw Exception("Call wasn't successful")
        } else {
            val successTrackerWithResponseId = upload.recordingStats
                .copy(
                    uploadTotalTimeSeconds = "${TimeUnit.MILLISECONDS.toSeconds((selfieTimeToUpload ?: 0L) + (videoTimeToUpload ?: 0L))}",
                    responseId = result.value.id.toString(),
                    wasUploadSuccessful = true,
                ).toRecordingStats()
            // Runs before the success stats are logged. The response id is stored as a string
            // alongside the upload id, and the third argument is fixed to true.
            storedResponseUploadsRepository.saveUploadResult(
                upload.id,
                result.value.id.toString(),
                true,
                result.value.active,
                result.value.imageUrl,
            )
            successTrackerWithResponseId?.let {
                logRecordingStatsUseCase.execute(it)
            }

            // Returned only after the upload result has been saved.
            return result.value
        }
    }
}
