/*
 * Uploads a recorded response in two stages: first the video and image go to AWS through a
 * callback-based use case that is bridged into a coroutine, then the AWS upload URL and key are
 * sent to the API. doWork reads the paths and flags from the input data and runs as a foreground
 * worker, using a notification id derived from the stored response id. It reports progress under
 * UPLOAD_PROGRESS. Any failure returns retry while runAttemptCount is below MAX_UPLOAD_ATTEMPTS;
 * after that, the error is recorded on the stored response and the worker fails. Before the AWS
 * upload, the media may also be saved to the device through RxJava subscriptions.
 */
package com.zenbelor.core.recorder.upload.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zenbelor.core.extension.savePhotoSingle
import com.zenbelor.core.extension.saveVideoSingle
import com.zenbelor.core.recorder.upload.job.UploadResponseToApiUseCase
import com.zenbelor.core.recorder.upload.job.UploadResponseToApiUseCase.UploadToApiException.CensoredTextException
import com.zenbelor.core.recorder.upload.job.UploadResponseToAwsUseCase
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.upload.StoredResponseUploadsRepository
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.net.URI
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.TraceLogger
import notification.UploadNotification
import scheduler.SchedulerProvider

class ResponseUploadWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val context = appContext

    /**
     * Holds the save-to-device subscriptions that saveVideo and saveSelfie start.
     */
    private val disposables = CompositeDisposable()
    private val savedFiles = emptySet<File>()

    /**
     * None of these lateinit collaborators is assigned in this class, so each must be set before
     * doWork runs, or the first access throws UninitializedPropertyAccessException.
     */
    lateinit var zenbelorPreferences: AppPreferences
    lateinit var uploadResponseToApiUseCase: UploadResponseToApiUseCase
    lateinit var uploadResponseToAwsUseCase: UploadResponseToAwsUseCase
    lateinit var uploadRepository: UploadRepository
    lateinit var storedResponseUploadsRepository: StoredResponseUploadsRepository
    lateinit var uploadNotification: UploadNotification
    lateinit var scope: CoroutineScope

    companion object {
        fun getWorkName() = "responseUploadWorker"
        /**
         * Compared against runAttemptCount, which WorkManager starts at 0. Runs with counts 0 to 3
         * may return retry, and the run with count 4 records the error and fails, so there are
         * five runs at most.
         */
        private const val MAX_UPLOAD_ATTEMPTS = 4
    }

    /**
     * The save runs only when the save-media preference is on, and it runs on the io scheduler.
     * Success is ignored and errors are only logged, so a failed save never changes the upload
     * result.
     */
    private fun saveSelfie(selfieFile: File) {
        if (zenbelorPreferences.isSaveMediaEnabled()) {
            val subscription = savePhotoSingle(selfieFile, context)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, TraceLogger::e)
            disposables.add(subscription)
        }
    }

    /**
     * Same rule as saveSelfie, but the save is also skipped for imported media.
     */
    private fun saveVideo(video: File, isImportedMedia: Boolean) {
        if (zenbelorPreferences.isSaveMediaEnabled() && !isImportedMedia) {
            val subscription = saveVideoSingle(video, context)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, TraceLogger::e)
            disposables.add(subscription)
        }
    }

    /**
     * Saves the video (unless it was imported) and the selfie to the device
     * when the preference allows it.
     */
    private fun saveMedia(
        pathToVideo: String,
        pathToPicture: String,
        isImportedMedia: Boolean
    ) {
        val video = File(URI(pathToVideo))
        val selfie = File(URI(pathToPicture))

        saveVideo(video, isImportedMedia)
        savedFiles.plus(selfie)

        saveSelfie(selfie)
    }

    /**
     * Logs at debug level and rethrows, so doWork's catch still decides between retry and failure,
     * including for CensoredTextException.
     */
    private suspend fun uploadToApi(
        storedResponseDbId: Long,
        uploadUrl: String,
        resourceId: String,
        isTopicPost: Boolean
    ): UploadResponseToApiUseCase.UploadResponseToApiResult {
        try {
            return uploadResponseToApiUseCase.execute(
                storedResponseDbId,
                uploadUrl,
                resourceId,
                isTopicPost
            )
        } catch (t: Throwable) {
            TraceLogger.d("Upload to API Failed, $t")
            throw t
        }
    }

    /**
     * Suspends until the use case calls onSuccess or onError, or until setup throws. If the worker
     * is cancelled, the continuation is cancelled too, and any later callbacks are dropped by the
     * isActive guards.
     */
    private suspend fun uploadToAws(
        videoFilePath: String,
        imageFilePath: String,
        isImportedMedia: Boolean,
        storedResponseDbId: Long
    ): UploadResponseToAwsUseCase.UploadToAwsResult =
        suspendCancellableCoroutine { cont ->
            try {
                saveMedia(videoFilePath, imageFilePath, isImportedMedia)
                val uploadCallback = object : UploadResponseToAwsUseCase.UploadToAwsCallback {
                    override fun onProgress(id: Long, progress: Float) {
                        // setProgressAsync is not awaited, so each progress update is
                        // fire-and-forget.
                        setProgressAsync(workDataOf("UPLOAD_PROGRESS" to progress))
                    }

                    override fun onSuccess(uploadToAwsResult: UploadResponseToAwsUseCase.UploadToAwsResult) {
                        cont.resumeSuccess(uploadToAwsResult)
                    }

                    override fun onError(id: Long, throwable: Throwable) {
                        cont.resumeFailure(throwable)
                    }
                }
                uploadResponseToAwsUseCase.upload(
                    videoFilePath,
                    imageFilePath,
                    isImportedMedia,
                    storedResponseDbId,
                    uploadCallback
                )
            } catch (t: Throwable) {
                TraceLogger.d("Upload to AWS Failed, $t")
                cont.resumeFailure(t)
            }
        }

    /**
     * isActive is false once the continuation has been resumed or cancelled. A second callback,
     * for example onError after onSuccess, is therefore dropped instead of resuming twice, which
     * would throw IllegalStateException.
     */
    private fun <T> CancellableContinuation<T>.resumeSuccess(result: T) =
        if (isActive) resume(result) else Unit

    private fun <T> CancellableContinuation<T>.resumeFailure(throwable: Throwable) =
        if (isActive) resumeWithException(throwable) else Unit

    /**
     * A null message is stored as an empty string, and null is passed as uploadUri.
     */
    private suspend fun updateUploadError(errorMessage: String?, storedResponseDbId: Long) {
        storedResponseUploadsRepository.suspendSetResponseError(
            id = storedResponseDbId,
            error = errorMessage ?: "",
            uploadUri = null
        )
    }

    /**
     * The whole body runs on Dispatchers.IO.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A missing key reads as 0, which the check below treats as an absent id.
        val storedResponseDbId = inputData.getLong("STORED_RESPONSE_ID_KEY", 0)
        try {
            // A missing IMAGE_URI or VIDEO_URI fails immediately, with no retry and nothing
            // written to the stored response.
            val imageFilePath =
                inputData.getString("IMAGE_URI") ?: return@withContext Result.failure()
            val videoFilePath =
                inputData.getString("VIDEO_URI") ?: return@withContext Result.failure()
            val isImportedMedia =
                inputData.getBoolean("IS_IMPORTED", false)
            val isTopicPost =
                inputData.getBoolean("IS_TOPIC_POST", false)

            // The modulo keeps the value within Int range before toInt. For example, an id of
            // 2147483650 gives 3. This must run before setForeground, because getForegroundInfo
            // reads notificationId.
            notificationId = (storedResponseDbId % Int.MAX_VALUE).toInt()

            // Bail out if the database response id is missing; the error is recorded for it.
            if (storedResponseDbId == 0L) {
                updateUploadError("Did not find database response id", storedResponseDbId)
                return@withContext Result.failure()
            }

            // Run as a foreground service with the upload notification.
            setForeground(getForegroundInfo())

            // Upload to AWS
            val uploadToAwsResult = try {
                // Progress starts at 0 on every run, retries included.
                setProgressAsync(workDataOf("UPLOAD_PROGRESS" to 0f))
                uploadToAws(
                    videoFilePath,
                    imageFilePath,
                    isImportedMedia,
                    storedResponseDbId
                )
            } catch (t: Exception) {
                // Only Exception is caught here and in the outer block, so an Error thrown during
                // the upload escapes doWork.
                TraceLogger.e(t)
                // If we have retries remaining, return retry. Otherwise update db as an error result.
                if (runAttemptCount < MAX_UPLOAD_ATTEMPTS) {
                    TraceLogger.info("Retrying upload to aws, attempt #$runAttemptCount")
                    return@withContext Result.retry()
                } else {
                    updateUploadError(t.message, storedResponseDbId)
                    return@withContext Result.failure(workDataOf("IS_ERROR" to t.message))
                }
            }

            // Upload to API
            val uploadToApiResult = try {
                // The AWS upload key is passed to the API as the resource id.
                uploadToApi(
                    storedResponseDbId,
                    uploadToAwsResult.uploadUrl,
                    uploadToAwsResult.uploadKey,
                    isTopicPost
                )
            } catch (t: Throwable) {
                TraceLogger.e(t)
                // Censored text is never retried. Otherwise, if we have retries remaining, return retry;
                // else update db as an error result.
                if (t !is CensoredTextException && runAttemptCount < MAX_UPLOAD_ATTEMPTS) {
                    TraceLogger.info("Retrying upload to api, attempt #$runAttemptCount")
                    return@withContext Result.retry()
                } else {
                    // For censored text, the failure data carries the class's toString text
                    // instead of the message, while the stored response still receives t.message.
                    val errorMessage = if (t is CensoredTextException) {
                        workDataOf("IS_ERROR" to CensoredTextException::class.toString())
                    } else {
                        workDataOf("IS_ERROR" to t.message)
                    }
                    updateUploadError(t.message, storedResponseDbId)
                    return@withContext Result.failure(errorMessage)
                }
            }

            // Upload is successful. Return the upload destination, topic id, response id and upload id.
            return@withContext Result.success(
                workDataOf(
                    "SUCCESS_UPLOAD_DESTINATION" to uploadToApiResult.uploadDestination,
                    "SUCCESS_UPLOAD_TOPIC_ID" to uploadToApiResult.uploadTopicId,
                    "SUCCESS_UPLOAD_RESPONSE_ID" to uploadToApiResult.uploadResponseId,
                    "SUCCESS_UPLOAD_ID" to storedResponseDbId.toString()
                )
            )
        } catch (t: Exception) {
            // Catches exceptions thrown outside the two staged try blocks, such as from
            // setForeground or from updateUploadError inside an inner catch. The same retry limit
            // applies, but this failure carries no output data.
            TraceLogger.e(t)
            if (runAttemptCount < MAX_UPLOAD_ATTEMPTS) {
                Result.retry()
            } else {
                updateUploadError(t.message, storedResponseDbId)
                Result.failure()
            }
        }
    }

    /**
     * Stays 0 until doWork assigns it from the stored response id.
     */
    private var notificationId = 0

    /**
     * Uses whatever notificationId holds at call time, so the notification id matches the response
     * only after doWork has set it.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(notificationId, uploadNotification.buildNotification())
    }
}
