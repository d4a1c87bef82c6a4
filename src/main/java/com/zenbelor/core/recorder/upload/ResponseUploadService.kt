/*
 * Uploads a selfie file and a video file for each session in the background, then on a finalize
 * request turns the two upload keys into a response and shows progress, success or failure
 * notifications. Requests arrive as intents built by the companion helpers and are routed by
 * onStartCommand, either to the per-file starters, which keep one shared, replayable upload stream
 * per session in two maps, or to finalizeUpload, which joins the selfie and video streams for that
 * session. The duration maps filled when uploads complete are read when the response is created,
 * and activeNotificationIds decides when the service may stop itself. A session's video must be
 * sent before its finalize request, or finalize reports a failure at once; a missing selfie makes
 * the join fail and go through the retry path.
 */
package com.zenbelor.core.recorder.upload

import app.analytics.AnalyticsTracker
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zenbelor.core.R
import com.zenbelor.core.extension.isClientError
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.welcome.view.WelcomeActivity
import com.zenbelor.model.ContentFilteringError
import com.zenbelor.model.ErrorEnvelope
import com.zenbelor.model.ResponseV5
import com.zenbelor.recorder.core.metadata.VideoMetadata
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.ErrorLogger
import retrofit2.HttpException
import schedulers.RxSchedulers
import storage.StoredResponseUploadsRepository

@Instrumented
class ResponseUploadService : Service() {

    /**
     * Builds the ResponseV5 from the stored response entity, both upload keys, durations and queue
     * sizes; called only at the end of createResponseWhenUploaded.
     */
    @Inject
    lateinit var createResponseFromUploadsUseCase: CreateResponseFromUploadsUseCase

    @Inject
    lateinit var uploadTracker: FileUploader

    /**
     * Runs one file upload and emits UploadResult values carrying progress and, finally, the
     * upload key.
     */
    @Inject
    lateinit var startUploadUseCase: StartUploadUseCase

    @Inject
    lateinit var storedResponseUploadsRepository: StoredResponseUploadsRepository

    /**
     * Handles the download actions attached to the progress and failure notifications; it is
     * registered in onCreate and unregistered in onDestroy.
     */
    private var uploadActionReceiver: DownloadFileReceiver? = null
    /**
     * NotificationManagerCompat.from needs a Context, so creation waits until first use instead of
     * running during construction.
     */
    private val notificationManagerCompat: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this@ResponseUploadService)
    }
    /**
     * Video upload processes keyed by session ID; finalizeUpload looks up the process here and
     * fails without one.
     */
    private val activeUploads = ConcurrentHashMap<String, UploadProcess>()
    /**
     * Selfie upload processes keyed by session ID, filled the same way as the video map.
     */
    private val selfieUploads = ConcurrentHashMap<String, UploadProcess>()
    /**
     * Milliseconds from an upload's start to its completion, written by doOnComplete hooks and
     * read when the response is created; a session with no completed upload gives null.
     */
    private val videoUploadDurationMap = ConcurrentHashMap<String, Long>()
    private val selfieUploadDurationMap = ConcurrentHashMap<String, Long>()

    /**
     * Holds the startId of each finalize request still running; stopServiceIfIdle stops the
     * service only when this set is empty.
     */
    private val activeNotificationIds = mutableSetOf<Int>()

    /**
     * Holds every upload, finalize and error-saving subscription so onDestroy can dispose them
     * together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are set before any other
        // lifecycle work uses them.
        AndroidInjection.inject(this)
        super.onCreate()
        createNotificationChannel()
        uploadActionReceiver = DownloadFileReceiver()
        registerReceiver(uploadActionReceiver, DownloadFileReceiver.getIntentFilter())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        uploadActionReceiver?.also {
            unregisterReceiver(it)
        }
    }

    /**
     * Branch order matters: an intent carrying both a selfie and a video file starts only the
     * selfie upload, and finalize needs a session ID. START_NOT_STICKY means a killed service is
     * not recreated, so its in-memory uploads are lost.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID)
        ErrorLogger.debug("UPLOAD ACTION ${intent.action}")
        val selfieFile = intent.getSerializableExtra(EXTRA_SELFIE_FILE) as? File
        val videoFile = intent.getSerializableExtra(EXTRA_VIDEO_FILE) as? File
        val videoMetadata = intent.getParcelableExtra<VideoMetadata>(EXTRA_VIDEO_FILE_METADATA)
        // -1 marks an intent without a stored response ID.
        val responseId = intent.getLongExtra(EXTRA_STORED_RESPONSE_ID, -1L)
        val isAttachment = intent.getBooleanExtra(EXTRA_IS_ATTACHMENT, false)

        when {
            sessionId != null && selfieFile != null -> startSelfieUpload(selfieFile, sessionId)
            sessionId != null && videoFile != null -> startVideoUpload(videoFile, sessionId, videoMetadata)
            sessionId != null && intent.action == ACTION_FINALIZE -> {
                finalizeUpload(sessionId, responseId, startId, isAttachment)
            }
            intent.action == ACTION_STOP_IF_NOTHING_IN_PROGRESS -> {
                stopServiceIfIdle()
            }
            else -> ErrorLogger.warn("Response Upload Service started with unknown intent.")
        }

        return START_NOT_STICKY
    }

    /**
     * Only finalize requests are tracked, so uploads started without a finalize do not keep the
     * service alive here.
     */
    private fun stopServiceIfIdle() {
        if (activeNotificationIds.isEmpty()) {
            stopSelf()
        }
    }

    /**
     * Takes a finalize startId, not a notification ID, and stops the service if it was the last
     * one.
     */
    private fun removeNotification(notificationId: Int) {
        activeNotificationIds.remove(notificationId)
        stopServiceIfIdle()
    }

    /**
     * The new process is built and already subscribed before the old one for the session is
     * cancelled and replaced, so finalize always picks up the latest file.
     */
    private fun startVideoUpload(videoFile: File, sessionId: String, videoMetadata: VideoMetadata?) {
        val uploadProcess = startUploadProcess(videoFile, UploadFileType.Video, sessionId, videoMetadata)
        activeUploads[sessionId]?.cancel()
        activeUploads[sessionId] = uploadProcess
    }

    private fun startSelfieUpload(selfieFile: File, sessionId: String) {
        val uploadProcess = startUploadProcess(selfieFile, UploadFileType.Selfie, sessionId)
        selfieUploads[sessionId]?.cancel()
        selfieUploads[sessionId] = uploadProcess
    }

    /**
     * Returns both a shared stream that is already running and the raw deferred stream, which
     * finalizeUpload keeps for retries.
     */
    private fun startUploadProcess(
        file: File,
        uploadType: UploadFileType,
        sessionId: String,
        videoMetadata: VideoMetadata? = null
    ): UploadProcess {
        // Every subscription starts new upload calls, so a retry begins from scratch
        val upload = Observable.defer {
            startUploadUseCase.execute(file, uploadType, videoMetadata?.wasImportedFile ?: false)
        }
        // cache plus replay makes the upload run once and hands every later subscriber all
        // buffered results and the completion; autoConnect starts it on the first subscribe below,
        // so an upload that finished before finalize still yields its last key.
        val activeUpload = upload.cache()
            .replay(1)
            .autoConnect()

        val startTime = System.currentTimeMillis()
        val uploadProcess = UploadProcess(activeUpload, upload, file, startTime, videoMetadata)
        // This subscription is the first subscriber and so starts the upload; it broadcasts each
        // progress value, any error, and on completion the duration and a progress of 1f.
        disposables.add(activeUpload.doOnComplete {
            val duration = System.currentTimeMillis() - startTime
            if (uploadType == UploadFileType.Selfie) {
                selfieUploadDurationMap[sessionId] = duration
            } else if (uploadType == UploadFileType.Video) {
                videoUploadDurationMap[sessionId] = duration
            }
            val progressType = when (uploadType) {
                UploadFileType.Selfie -> UploadProgressType.SELFIE
                UploadFileType.Video -> UploadProgressType.VIDEO
            }
            // Broadcasts 1f on completion whatever the last emitted progress value was.
            UploadBroadcastHelper.broadcastProgress(applicationContext, 1f, sessionId, progressType)
        }.subscribe(
            {
                val progressType = when (uploadType) {
                    UploadFileType.Selfie -> UploadProgressType.SELFIE
                    UploadFileType.Video -> UploadProgressType.VIDEO
                }
                UploadBroadcastHelper.broadcastProgress(applicationContext, it.uploadProgress, sessionId, progressType)
            },
            { UploadBroadcastHelper.broadcastError(applicationContext, it, sessionId) }
        ))

        return uploadProcess
    }

    /**
     * sessionIdLong is the stored response ID from the intent. Adding startId first keeps
     * stopServiceIfIdle from stopping the service while this request runs.
     */
    private fun finalizeUpload(sessionId: String, sessionIdLong: Long, startId: Int, isAttachment: Boolean) {
        activeNotificationIds.add(startId)

        val responseDetails = try {
            // Runs synchronously; any failure or missing record turns into null details, so the
            // notifications fall back to generic texts.
            storedResponseUploadsRepository.get(sessionIdLong).blockingGet().responseDetails
        } catch (e: Exception) {
            null
        }

        // A blank title counts as missing.
        val responseName = responseDetails?.title?.takeIf { it.isNotBlank() }
        // The elvis falls back to firstName only when displayName is null; a blank displayName
        // becomes null even if firstName is set.
        val responseDisplayName = (responseDetails?.displayName ?: responseDetails?.firstName)?.takeIf { it.isNotBlank() }
        val videoUploadProcess = activeUploads[sessionId]

        // Without a video process there is nothing to join, so the failure is reported with no
        // thumbnail or download action.
        if (videoUploadProcess == null) {
            val noVideoInProgressError = RuntimeException("Upload process was null for session ID $sessionId. Existing sessions = ${activeUploads.keys}")
            reportUploadFailure(noVideoInProgressError, sessionIdLong, responseDisplayName, null, null)
            return
        }

        // The active stream is the shared, cached run; the inactive one repeats the upload each
        // time it is subscribed.
        val videoUpload = videoUploadProcess.activeUploadProcess
        val videoInactiveUpload = videoUploadProcess.inactiveUploadProcess

        val selfieUploadProcess = selfieUploads[sessionId]
        // A missing selfie becomes an error stream, so the join fails and the retry path runs
        // against the error stream kept on the next line.
        val selfieUpload = selfieUploadProcess?.activeUploadProcess ?: Observable.error(Throwable("Selfie upload was not in progress for session ID: $sessionId. Existing sessions = ${selfieUploads.keys}"))
        val selfieInactiveUpload = selfieUploadProcess?.inactiveUploadProcess ?: Observable.error(Throwable("Inactive selfie upload progress was not stored for session ID: $sessionId. Existing sessions = ${selfieUploads.keys}"))

        val videoFile = videoUploadProcess.file
        val selfieFile = selfieUploadProcess?.file
        // Decoded only for the notification's large icon; stays null without a selfie or when
        // decoding returns null.
        val selfieBitmap = selfieFile?.absolutePath?.let { BitmapFactoryInstrumentation.decodeFile(it) }

        // Nothing runs until the subscribe below, so the foreground notification is shown first.
        val videoUploadObservable = createResponseWhenUploaded(sessionIdLong, sessionId, selfieUpload, videoUpload, videoUploadProcess.videoFileMetadata)

        // The progress notification uses the response ID as its ID, and results use ten times it;
        // for ID 7 progress shows as 7 and success or failure as 70.
        startForeground(sessionIdLong.toInt(), buildProgressNotification(selfieBitmap, responseDisplayName, responseName, videoFile, sessionIdLong))

        // A client error as judged by isClientError fails at once. Any other error waits
        // RETRY_DELAY_SECONDS and rebuilds the response from the deferred streams; retry
        // resubscribes the timer too, so up to three more attempts run, each two seconds apart.
        val disposable = videoUploadObservable
            .doOnError(ErrorLogger::error)
            .onErrorResumeNext { throwable ->
                if (throwable is HttpException && throwable.isClientError) {
                    Single.error<ResponseV5>(throwable)
                } else {
                    // Retry with the not yet started uploads, timing each of them
                    Completable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS).andThen(Single.defer {
                        // Declared inside defer so every retry gets fresh start times, set when
                        // its re-run upload is subscribed.
                        var selfieStartTime = 0L
                        var videoStartTime = 0L
                        createResponseWhenUploaded(
                            sessionIdLong,
                            sessionId,
                            selfieInactiveUpload
                                .doOnSubscribe {
                                    selfieStartTime = System.currentTimeMillis()
                                }.doOnComplete {
                                    val duration = System.currentTimeMillis() - selfieStartTime
                                    selfieUploadDurationMap[sessionId] = duration
                                },
                            videoInactiveUpload
                                .doOnSubscribe {
                                    videoStartTime = System.currentTimeMillis()
                                }.doOnComplete {
                                    val duration = System.currentTimeMillis() - videoStartTime
                                    videoUploadDurationMap[sessionId] = duration
                                },
                            videoUploadProcess.videoFileMetadata
                        )
                    })
                        .doOnError(ErrorLogger::error)
                        .retry(UPLOAD_FAILED_RETRY_COUNT)
                }
            }.doOnDispose {
                stopForeground(false)
                removeNotification(startId)
            }.doOnSuccess {
                stopForeground(false)
                removeNotification(startId)
            }.doOnError {
                stopForeground(isAttachment)
                notificationManagerCompat.cancel(sessionIdLong.toInt() * 10)
                if (!isAttachment) {
                    removeNotification(startId)
                }
            }.subscribeOn(RxSchedulers.networkScheduler()).subscribe({
                showUploadSuccess(responseDisplayName, responseName, selfieBitmap, sessionIdLong, it)
            }, {
                reportUploadFailure(it, sessionIdLong, responseDisplayName, selfieBitmap, videoFile)
            })

        disposables.add(disposable)
    }

    /**
     * Clears any stored error first, then joins both uploads; lastOrError takes the final pair of
     * keys once both complete, and errors if either stream completes without emitting.
     */
    private fun createResponseWhenUploaded(sessionIdLong: Long, sessionId: String, selfieUpload: Observable<UploadRepository.UploadResult>, videoUpload: Observable<UploadRepository.UploadResult>, videoFileMetadata: VideoMetadata?): Single<ResponseV5> =
        storedResponseUploadsRepository.setResponseError(sessionIdLong, null, emptyList())
            .andThen(
                // Both uploads report progress together and end with both keys
                Observable.combineLatest(selfieUpload, videoUpload, { selfieProgressResult: UploadRepository.UploadResult, videoProgressResult: UploadRepository.UploadResult ->
                    val combinedProgress = (selfieProgressResult.uploadProgress + videoProgressResult.uploadProgress) / 2f
                    // Combined progress is the plain mean; a selfie at 1.0 and a video at 0.4
                    // broadcast 0.7.
                    UploadBroadcastHelper.broadcastProgress(applicationContext, combinedProgress, sessionId, UploadProgressType.COMBINED)
                    UploadKeys(videoProgressResult.uploadKey, selfieProgressResult.uploadKey)
                })
            ).lastOrError().flatMap { uploadKeys: UploadKeys ->
                storedResponseUploadsRepository.get(sessionIdLong).flatMap { storedResponseUploadEntity ->
                    val selfieUploadDuration = selfieUploadDurationMap[sessionId]
                    // Durations may be null if no completion hook has recorded them yet.
                    val videoUploadDuration = videoUploadDurationMap[sessionId]
                    val videoStreamKey = uploadKeys.videoKey
                    val selfieStreamKey = uploadKeys.selfieKey
                    val selfieUploadQueueSize = selfieUploads.size
                    // Queue sizes are the number of sessions held in each map by this service
                    // instance.
                    val videoUploadQueueSize = activeUploads.size

                    createResponseFromUploadsUseCase.execute(storedResponseUploadEntity, videoStreamKey, selfieStreamKey, selfieUploadDuration, videoUploadDuration, videoUploadQueueSize, selfieUploadQueueSize, videoFileMetadata)
                }
            }

    /**
     * Logs and tracks the error, posts the failed notification under ten times the response ID,
     * then stores the error message and any content filtering hashes for the response.
     */
    private fun reportUploadFailure(throwable: Throwable, sessionIdLong: Long, responseDisplayName: String?, selfieBitmap: Bitmap?, videoFile: File?) {
        ErrorLogger.error(throwable)
        AnalyticsTracker.logException(throwable, "Upload")

        val notification = buildFailedNotification(selfieBitmap, responseDisplayName, videoFile, sessionIdLong)
        notificationManagerCompat.notify(sessionIdLong.toInt() * 10, notification)

        // An HTTP 400 body is parsed as a content filtering envelope, and the hashes of its first
        // text entry are kept; other HTTP codes give an empty list, and non-HTTP errors give null,
        // which is stored as an empty list.
        val contentFilteringHashes = if (throwable is HttpException) {
            when (throwable.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val errorEnvelope: ErrorEnvelope<ContentFilteringError> = GsonInstrumentation.fromJson(Gson(), throwable.response()?.errorBody()?.string(), object : TypeToken<ErrorEnvelope<ContentFilteringError>>() {}.type)
                    errorEnvelope.error.model.text?.firstOrNull()?.hashes
                }
                else -> emptyList<String>()
            }
        } else null

        // A null error message is stored as an empty string.
        val disposable = storedResponseUploadsRepository.setResponseError(sessionIdLong, throwable.message ?: "", contentFilteringHashes ?: emptyList())
            .subscribeOn(RxSchedulers.databaseScheduler())
            .subscribe({}, ErrorLogger::error)

        disposables.add(disposable)
    }

    private fun showUploadSuccess(title: String?, subtitle: String?, selfieBitmap: Bitmap?, sessionIdLong: Long, responseV5: ResponseV5) {
        ErrorLogger.info("Successfully uploaded response. ID: ${responseV5.id}, Vanity token: ${responseV5.vanityToken}")
        val notification = buildSuccessNotification(title, subtitle, selfieBitmap, sessionIdLong, responseV5)
        // Uses the same ID as the failure notification, so a success replaces an earlier failure
        // for this response.
        notificationManagerCompat.notify(sessionIdLong.toInt() * 10, notification)
    }

    private fun buildSuccessNotification(title: String?, subtitle: String?, selfieBitmap: Bitmap?, sessionIdLong: Long, responseV5: ResponseV5): Notification {
        // The channel ID is the same string resource that createNotificationChannel registers, so
        // the two must stay equal.
        return NotificationCompat.Builder(this, getString(R.string.notification_channel_name_uploads)).apply {
            val contentTitle = if (title != null) {
                getString(R.string.notification_upload_success_format, title) ?: getString(R.string.notification_upload_success)
            } else getString(R.string.notification_upload_success)
            setContentTitle(contentTitle)
            subtitle?.let { setContentText(it) }
            setStyle(NotificationCompat.BigTextStyle(this))
            priority = NotificationCompat.PRIORITY_LOW
            setSmallIcon(R.drawable.ic_notification)
            selfieBitmap?.let { setLargeIcon(it) }

            val intent = WelcomeActivity.createIntent(this@ResponseUploadService, responseV5.vanityToken)
            // Tapping opens WelcomeActivity with the vanity token; the request code keeps each
            // response's intent apart, and FLAG_CANCEL_CURRENT replaces an older one with the same
            // code.
            val pendingIntent = PendingIntent.getActivity(this@ResponseUploadService, sessionIdLong.toInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
        }.build()
    }

    /**
     * The download action appears only when a video file is known, so the user can still save a
     * video whose upload failed.
     */
    private fun buildFailedNotification(selfieBitmap: Bitmap?, responseDisplayName: String?, videoFile: File?, sessionIdLong: Long): Notification {
        return NotificationCompat.Builder(this, getString(R.string.notification_channel_name_uploads)).apply {
            setContentTitle(getString(R.string.notification_upload_failed_title))
            val contentText = if (responseDisplayName == null) {
                getString(R.string.notification_upload_failed_message)
            } else {
                getString(R.string.notification_upload_failed_message_format, responseDisplayName) ?: getString(R.string.notification_upload_failed_message)
            }
            setContentText(contentText)
            priority = NotificationCompat.PRIORITY_MIN
            setSmallIcon(R.drawable.ic_notification)
            selfieBitmap?.let { setLargeIcon(it) }
            setStyle(NotificationCompat.BigTextStyle(this))
            videoFile?.let {
                addAction(0, getString(R.string.notification_action_download), DownloadFileReceiver.createDownloadPendingIntent(this@ResponseUploadService, it, sessionIdLong.toInt()))
            }
        }.build()
    }

    /**
     * sessionTimestamp is given the response ID here and is used only as the download intent's
     * request code.
     */
    private fun buildProgressNotification(
        selfieThumbnail: Bitmap?,
        responseDisplayName: String?,
        responseName: String?,
        videoFile: File?,
        sessionTimestamp: Long
    ): Notification {
        return NotificationCompat.Builder(this, getString(R.string.notification_channel_name_uploads)).apply {
            val contentTitle = if (responseDisplayName != null) {
                getString(R.string.notification_upload_progress_format, responseDisplayName) ?: getString(R.string.notification_upload_progress)
            } else getString(R.string.notification_upload_progress)
            setContentTitle(contentTitle)

            responseName?.let { setContentText(it) }

            priority = NotificationCompat.PRIORITY_MIN
            setSmallIcon(R.drawable.ic_notification)
            selfieThumbnail?.let { setLargeIcon(it) }
            setStyle(NotificationCompat.BigTextStyle(this))
            // With indeterminate set, the bar animates and the max and current values are not
            // shown.
            setProgress(100, 0, true)
            setOngoing(true)
            // Keeps repeated posts of this notification silent after the first.
            setOnlyAlertOnce(true)
            videoFile?.let {
                addAction(0, getString(R.string.notification_action_download), DownloadFileReceiver.createDownloadPendingIntent(this@ResponseUploadService, it, sessionTimestamp.toInt()))
            }
        }.build()
    }

    /**
     * Channels exist only from Android O; earlier versions use the builder's channel ID without
     * one.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = getString(R.string.notification_channel_name_uploads)
            val name = getString(R.string.notification_channel_description_uploads)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(id, name, importance)
            channel.enableVibration(false)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The service is start-only; binding returns no interface.
     */
    override fun onBind(intent: Intent?): Nothing? = null

    /**
     * activeUploadProcess is the shared cached run, and inactiveUploadProcess repeats the upload
     * on each subscribe; videoFileMetadata is null for selfies.
     */
    private data class UploadProcess(
        val activeUploadProcess: Observable<UploadRepository.UploadResult>,
        val inactiveUploadProcess: Observable<UploadRepository.UploadResult>,
        val file: File,
        val startTimeMs: Long,
        val videoFileMetadata: VideoMetadata?
    ) {
        fun cancel() {
            activeUploadProcess.subscribe({}, {}).dispose()
        }
    }

    /**
     * Keys are built with the video key first, matching the constructor call in the join.
     */
    private data class UploadKeys(val videoKey: String, val selfieKey: String)

    companion object {
        private const val EXTRA_SELFIE_FILE = "EXTRA_SELFIE_FILE"
        private const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        private const val EXTRA_VIDEO_FILE = "EXTRA_VIDEO_FILE"
        private const val EXTRA_VIDEO_FILE_METADATA = "EXTRA_VIDEO_FILE_METADATA"
        private const val EXTRA_STORED_RESPONSE_ID = "EXTRA_STORED_RESPONSE_ID"
        private const val EXTRA_IS_ATTACHMENT = "EXTRA_IS_ATTACHMENT"
        private const val ACTION_FINALIZE = "ACTION_FINALIZE"
        private const val ACTION_STOP_IF_NOTHING_IN_PROGRESS = "ACTION_STOP_IF_NOTHING_IN_PROGRESS"
        /**
         * Retries after the first attempt on the deferred streams, giving at most three runs
         * there.
         */
        private const val UPLOAD_FAILED_RETRY_COUNT = 2L
        private const val RETRY_DELAY_SECONDS = 2L

        /**
         * responseId becomes the stored response ID used for lookups and notification IDs;
         * sessionId must match the one used for the earlier file intents.
         */
        fun startFinalizeUpload(context: Context, responseId: Long, sessionId: String, isAttachment: Boolean) {
            context.startService(Intent(context, ResponseUploadService::class.java).apply {
                action = ACTION_FINALIZE
                putExtra(EXTRA_STORED_RESPONSE_ID, responseId)
                putExtra(EXTRA_SESSION_ID, sessionId)
                putExtra(EXTRA_IS_ATTACHMENT, isAttachment)
            })
        }

        fun sendSelfieFile(context: Context, selfieFile: File, sessionId: String) {
            context.startService(Intent(context, ResponseUploadService::class.java).apply {
                putExtra(EXTRA_SELFIE_FILE, selfieFile)
                putExtra(EXTRA_SESSION_ID, sessionId)
            })
        }

        /**
         * The metadata's wasImportedFile flag is passed to the upload use case.
         */
        fun sendVideoFile(context: Context, videoFile: File, videoMetadata: VideoMetadata, sessionId: String) {
            context.startService(Intent(context, ResponseUploadService::class.java).apply {
                putExtra(EXTRA_VIDEO_FILE, videoFile)
                putExtra(EXTRA_SESSION_ID, sessionId)
                putExtra(EXTRA_VIDEO_FILE_METADATA, videoMetadata)
            })
        }

        /**
         * startService can throw IllegalStateException when the app may not start services from
         * the background; the request is then logged and dropped.
         */
        fun stopIfIdle(context: Context) {
            val intent = Intent(context, ResponseUploadService::class.java).apply {
                action = ACTION_STOP_IF_NOTHING_IN_PROGRESS
            }
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                ErrorLogger.errorWithMessage(e, "Failed to stop service")
            }
        }
    }
}
