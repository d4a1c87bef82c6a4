/*
 * Uploads the two halves of a recorded response, a video file and a selfie file, under a shared
 * session ID, then asks for a response to be created from the two upload keys. Each file intent
 * starts an upload at once and keeps a replaying handle in per-session maps. A finalize intent
 * combines both progress streams, waits for their last values, creates the response and shows
 * foreground, success or failure notifications. Failures other than bad requests are retried with
 * fresh runs of both uploads after a delay. Finalize start IDs are tracked, and the service stops
 * itself only when none remain pending.
 */
package com.britebex.app.zenbelor.recorder.upload

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zenbelor.recorder.core.video.VideoFileMetadata
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.analytics.AnalyticsLogger
import com.britebex.app.zenbelor.data.storedresponse.StoredResponseDetails
import com.britebex.app.zenbelor.data.storedresponse.StoredResponseUploadsRepository
import com.britebex.app.zenbelor.model.ContentFilteringError
import com.britebex.app.zenbelor.model.ErrorEnvelope
import com.britebex.app.zenbelor.model.ResponseV5
import com.britebex.app.zenbelor.network.isBadRequestError
import com.britebex.app.zenbelor.welcome.view.WelcomeActivity
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.System.currentTimeMillis
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

/**
 * A started, not bound, service. All upload state lives in in-memory maps keyed by session ID, so
 * a session's uploads and its finalize request have to reach the same running instance to find
 * each other.
 */
@Instrumented
class ResponseUploadService : Service() {

    /**
     * The injected fields are set by AndroidInjection.inject in onCreate and must not be read
     * before it runs.
     */
    @Inject
    lateinit var startUploadUseCase: StartUploadUseCase
    @Inject
    lateinit var storedResponseUploadsRepository: StoredResponseUploadsRepository
    @Inject
    lateinit var createResponseFromUploadsUseCase: CreateResponseFromUploadsUseCase
    @Inject
    lateinit var uploadCompletionReceiver: UploadCompletionReceiver

    /**
     * Stays null until onCreate registers it, and onDestroy unregisters it only when it is
     * non-null.
     */
    private var receiver: UploadBroadcastReceiver? = null

    /**
     * Lazy, so the service context is only used after the service has been created.
     */
    private val notificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }

    // Keeps track of upload sessions for videos (each session can have 1 or 2 uploads - one for the
    // video portion of the File and one for the selfie portion of the File)
    private val videoUploads = ConcurrentHashMap<String, UploadProcess>()
    /**
     * Holds the same kind of entry as videoUploads, but for selfie files. A new upload for a
     * session replaces the older entry.
     */
    private val selfieUploads = ConcurrentHashMap<String, UploadProcess>()
    /**
     * Milliseconds from an upload's start to its completion, written when an upload completes and
     * read by finalizeResponse. For example, start at 1000 and completion at 4500 stores 3500. A
     * session with no completed upload has no entry, so null is passed on.
     */
    private val videoDurations = ConcurrentHashMap<String, Long>()
    private val selfieDurations = ConcurrentHashMap<String, Long>()

    // IDs of intents started on this service that have yet to be finished
    private val pendingStartIds = LinkedHashSet<Int>()

    /**
     * Collects the progress subscriptions made in startUpload, each finalize chain and each error
     * write-back, through its b method. onDestroy calls d on it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The new upload is created and subscribed before the old one is cancelled. The map then
     * points at the newest upload, which is the one a later finalize will wait on.
     */
    private fun startSelfieUpload(
        file: File,
        sessionId: String
    ) {
        // startUpload subscribes straight away, so the upload begins here, before any finalize
        // request arrives.
        val uploadProcess = startUpload(file, UploadSource.SELFIE, sessionId)

        // Cancel any existing upload for this session before replacing it
        selfieUploads[sessionId]?.cancel()
        selfieUploads[sessionId] = uploadProcess
    }

    /**
     * The video counterpart of startSelfieUpload. The trim metadata is kept on the UploadProcess
     * so finalize can pass it on to response creation.
     */
    private fun startVideoUpload(
        file: File,
        sessionId: String,
        trimMetadata: VideoFileMetadata?
    ) {
        val uploadProcess = startUpload(file, UploadSource.VIDEO, sessionId, trimMetadata)

        // Cancel any existing upload for this session before replacing it
        videoUploads[sessionId]?.cancel()
        videoUploads[sessionId] = uploadProcess
    }

    /**
     * First clears any stored error for the response (null message, empty hash list). It then
     * combines both progress streams: the combiner runs only after each stream has emitted at
     * least once, and lastOrError keeps the final key pair once both complete. If either stream
     * completes without emitting, or errors, the Single fails. The durations and the sizes of the
     * whole upload maps are read only after both uploads finish.
     */
    private fun finalizeResponse(
        storedResponseId: Long,
        sessionId: String,
        selfieUploadObservable: Observable<StartUploadUseCase.UploadResult>,
        videoUploadObservable: Observable<StartUploadUseCase.UploadResult>,
        trimMetadata: VideoFileMetadata?
    ): Single<ResponseV5> =
        storedResponseUploadsRepository
            .updateUploadError(storedResponseId, null, emptyList())
            .andThen(
            Observable.combineLatest(
            selfieUploadObservable, videoUploadObservable,
            BiFunction<StartUploadUseCase.UploadResult, StartUploadUseCase.UploadResult, UploadKeys> { selfieProgress, videoProgress ->

                val combinedProgress = (selfieProgress.progress + videoProgress.progress) / 2f
                // Example: selfie at 0.4 and video at 0.8 report a combined progress of 0.6.
                UploadProgressNotifier.notifyProgress(applicationContext, combinedProgress, sessionId, UploadProgressType.COMBINED)
                // UploadKeys takes the video key first, even though the lambda receives the selfie
                // result first.
                UploadKeys(videoProgress.uploadKey, selfieProgress.uploadKey)
            })
        ).lastOrError()
        // Follow up with a request to assemble a response out of the two halves of the upload
        .flatMap { uploadKeys ->
            storedResponseUploadsRepository
                .getStoredResponse(storedResponseId)
                .flatMap { storedResponse ->
                    val selfieDurationMillis = selfieDurations[sessionId]
                    // videoUploads.size and selfieUploads.size below count every session the
                    // service is tracking, not only this one.
                    val videoDurationMillis = videoDurations[sessionId]

                    // Called through the use case's invoke operator. The resulting Single becomes
                    // the finalize result.
                    createResponseFromUploadsUseCase(
                        storedResponse,
                        uploadKeys.videoKey,
                        uploadKeys.selfieKey,
                        selfieDurationMillis,
                        videoDurationMillis,
                        videoUploads.size,
                        selfieUploads.size,
                        trimMetadata
                    )
                }
        }

    /**
     * The channel ID is the notification_channel_name_uploads string, the same ID every
     * notification builder below uses. The user-visible name comes from
     * notification_channel_uploads. Low importance with vibration off keeps upload notices quiet.
     */
    private fun createNotificationChannel2() {
        // Notification channels only exist on API 26+
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_name_uploads)
            val channel = NotificationChannel(
                channelName,
                getString(R.string.notification_channel_uploads),
                NotificationManager.IMPORTANCE_LOW)
            channel.enableVibration(false)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Runs on onStartCommand's thread. It reads the stored response details synchronously, starts
     * the service in the foreground with a progress notification, then subscribes to a finalize
     * that waits on both uploads. Any error except a bad request switches to a delayed retry that
     * runs fresh copies of the uploads. The outcome is shown as a success or failure notification
     * under ID storedResponseId * 10.
     */
    private fun finalizeUpload(
        sessionId: String, storedResponseId: Long,
        startId: Int, isAttachment: Boolean
    ) {
        // Keep track of reconnecting calls to this method, so the service doesn't
        // terminate until all have finished
        pendingStartIds.add(startId)

        // Build a description and thumbnail for the notifications
        @Suppress("RedundantNullableReturnType")
        val storedResponseDetails: StoredResponseDetails? =
            try {
                // Blocks until the repository answers. Any exception leaves the details null, so
                // the notifications fall back to their generic texts.
                storedResponseUploadsRepository.getStoredResponse(storedResponseId)
                    .blockingGet()?.details
            } catch (e: Exception) {
                null
            }

        // A blank title is treated as absent, so the success and progress notifications then set
        // no content text.
        val responseTitle =
            if (storedResponseDetails?.title?.isNotBlank() == true) {
                storedResponseDetails.title
            } else {
                null
            }
        // alternateName is used only when name is null. A blank name gives null rather than the
        // alternate: name "" with alternateName "X" yields null.
        val responseName =
            (storedResponseDetails?.name ?: storedResponseDetails?.alternateName).let {
                if (it?.isNotBlank() == true) {
                    it
                } else {
                    null
                }
            }

        // The video upload is required. Without it, an error notification and a stored error are
        // produced, and no foreground notification is shown.
        val uploadProcess = videoUploads[sessionId]
        if (uploadProcess == null) {
            val e = RuntimeException("Upload process was null for session ID $sessionId. Existing sessions = ${videoUploads.keys}")
            handleUploadError(e, storedResponseId, responseName, null, null)
            return
        }

        // Retrieve upload progress for the video portion of the File
        val videoUploadProcess = uploadProcess.activeUploadProcess
        // The inactive stream is the raw deferred upload, so each subscription to it runs the
        // upload again from the start.
        val videoUploadProcessRetry = uploadProcess.inactiveUploadProcess

        // Retrieve upload progress for the selfie portion of the File
        val selfieUpload = selfieUploads[sessionId]
        // A missing selfie becomes an error stream, so finalize fails through the normal error and
        // retry path instead of returning early.
        val selfieUploadProcess = selfieUpload?.activeUploadProcess
            ?: Observable.error(
                Throwable("Selfie upload was not in progress for session ID: $sessionId. Existing sessions = ${selfieUploads.keys}"))
        // Used in case we encounter an unrecoverable error mid-finalize and retry the finalize request
        val selfieUploadProcessRetry = selfieUpload?.inactiveUploadProcess
            ?: Observable.error(
                Throwable("Inactive selfie upload progress was not stored for session ID: $sessionId. Existing sessions = ${selfieUploads.keys}"))

        // The video file is passed to the failure notification, which attaches a download action
        // for it.
        val file = uploadProcess.file
        val selfieFile = selfieUpload?.file
        // Decoded at full size for the notification's large icon. It is null when there is no
        // selfie file.
        val selfieBitmap = selfieFile?.let { BitmapFactoryInstrumentation.decodeFile(it.absolutePath) }

        // Only assembled here. Nothing runs until the subscribe call at the end of the chain.
        val initialFinalize = finalizeResponse(
            storedResponseId, sessionId,
            selfieUploadProcess, videoUploadProcess, uploadProcess.videoFileMetadata
        )

        // The foreground ID is storedResponseId.toInt(), while result notifications use ten times
        // that. Response 7, for example, shows progress under ID 7 and its result under ID 70, so
        // the two do not replace each other.
        startForeground(storedResponseId.toInt(),
            buildProgressNotification(
                selfieBitmap, responseName, responseTitle, file, storedResponseId
            ))

        // Waits 2 seconds, then builds a new finalize inside defer. Each resubscription from retry
        // gets its own timer, its own upload runs and new start times.
        val retryFinalize = Completable.timer(2, TimeUnit.SECONDS)
            .andThen(
                Single.defer {
                    // These locals are fresh for each deferred run. The durations they give
                    // replace the ones recorded by the first attempt.
                    var selfieStartMs = 0L
                    var videoStartMs = 0L
                    val selfieRetryUploadProcess = selfieUploadProcessRetry
                        .doOnSubscribe { selfieStartMs = currentTimeMillis() }
                        .doOnComplete { selfieDurations[sessionId] = currentTimeMillis() - selfieStartMs }
                    val videoRetryUploadProcess = videoUploadProcessRetry
                        .doOnSubscribe { videoStartMs = currentTimeMillis() }
                        .doOnComplete { videoDurations[sessionId] = currentTimeMillis() - videoStartMs }
                    finalizeResponse(
                        storedResponseId, sessionId,
                        selfieRetryUploadProcess, videoRetryUploadProcess,
                        uploadProcess.videoFileMetadata
                    )
                }
            )

        // A bad request fails at once. Any other error subscribes to retryFinalize, and retry(2L)
        // resubscribes up to twice more. At most four finalize attempts run in total: the initial
        // one plus three delayed retries.
        val uploadAndFinalize = initialFinalize
            .doOnError(UploadErrorLogger)
            .onErrorResumeNext(
            Function<Throwable, SingleSource<ResponseV5>> {
                // Retrying is skipped only when the error is an HttpException for which
                // isBadRequestError returns true.
                val isBadRequest = it is HttpException && it.isBadRequestError()
                if (isBadRequest) {
                    // Don't retry bad requests - just give up immediately
                    Single.error<ResponseV5>(it)
                } else {
                    // Handle any other type of error by retrying and if that fails, fail permanently
                    retryFinalize
                        .doOnError(RetryErrorLogger)
                        .retry(2L)
                }
            })
            .l {
                // Leaves foreground state but keeps the progress notification visible, then
                // releases this start ID so the service can stop when idle.
                stopForeground(false)
                finishStartId(startId)
            }
            .o {
                // Follows the same steps as the callback above: leave foreground state, keep the
                // notification, and release the start ID.
                stopForeground(false)
                finishStartId(startId)
            }
            .doOnError {
                // For attachments, true also removes the progress notification.
                stopForeground(isAttachment)
                // Clears any earlier result notification for this response. This doOnError step
                // runs before the subscriber's error consumer posts the failure notice under the
                // same ID.
                getNotificationManager().cancel(storedResponseId.toInt() * 10)
                // Attachments keep their start ID registered here
                if(!isAttachment) finishStartId(startId)
            }
            .F(Schedulers.a())
            .subscribe(
                Consumer { response ->
                    handleUploadSuccess(responseName, responseTitle, selfieBitmap, storedResponseId, response)
                },
                Consumer { error ->
                    handleUploadError(error, storedResponseId, responseName, selfieBitmap, file)
                })

        // Registered so the whole finalize chain is handled together with the service's other
        // subscriptions.
        compositeDisposable.b(uploadAndFinalize)
    }

    /**
     * The title is always the generic failure text. The message names the response when a name is
     * known. With a file, a download action carries the PendingIntent from createDownloadIntent,
     * keyed by the response ID.
     */
    private fun buildFailedNotification(
        selfieBitmap: Bitmap?, responseName: String?,
        file: File?, storedRespId: Long
    ): Notification {
        val channelName = getString(R.string.notification_channel_name_uploads)
        return NotificationCompat.Builder(this, channelName).apply {
            n(getString(R.string.notification_upload_failed_title))
            m(
                if (responseName == null) {
                    getString(R.string.notification_upload_failed_message)
                } else {
                    getString(R.string.notification_upload_failed_message_format, responseName)
                })
            t(NotificationCompat.PRIORITY_MIN)
            w(R.drawable.ic_plus_rounded)
            if (selfieBitmap != null) {
                setLargeIcon(selfieBitmap)
            }
            setStyle(NotificationCompat.b_2(this))
            if (file != null) {
                addAction(
                    0,
                    getString(R.string.notification_action_download),
                    UploadBroadcastReceiver.createDownloadIntent(this@ResponseUploadService, file, storedRespId.toInt())
                )
            }
        }.c()
    }

    /**
     * Tapping opens WelcomeActivity with the response's vanity token. The response ID is the
     * request code and FLAG_CANCEL_CURRENT is set, so each response gets its own PendingIntent
     * with current extras.
     */
    private fun buildSuccessNotification(
        responseName: String?,
        responseTitle: String?,
        selfieBitmap: Bitmap?,
        storedRespId: Long,
        result: ResponseV5
    ): Notification {
        val channelName = getString(R.string.notification_channel_name_uploads)
        return NotificationCompat.Builder(this, channelName).apply {
            n(
                if (responseName == null) {
                    getString(R.string.notification_upload_success)
                } else {
                    getString(R.string.notification_upload_success_format, responseName)
                })
            if (responseTitle != null) {
                m(responseTitle)
            }
            setStyle(NotificationCompat.b_2(this))
            t(NotificationCompat.PRIORITY_LOW)
            w(R.drawable.ic_plus_rounded)
            if (selfieBitmap != null) {
                setLargeIcon(selfieBitmap)
            }

            // When the notification is tapped, open the app
            val contentIntent = WelcomeActivity.createIntent(
                this@ResponseUploadService,
                result.vanityToken)
            // storedRespId.toInt() gives each response a separate PendingIntent slot.
            val pendingIntent = PendingIntent.getActivity(
                this@ResponseUploadService,
                storedRespId.toInt(),
                contentIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            j(true)
            l(pendingIntent)
        }.c()
    }

    /**
     * Used as the foreground notification. setProgress(100, 0, true) shows an indeterminate bar,
     * since per-upload progress is sent through UploadProgressNotifier instead.
     */
    private fun buildProgressNotification(
        selfieBitmap: Bitmap?, responseName: String?,
        responseTitle: String?, file: File?, storedRespId: Long
    ): Notification {
        val channelName = getString(R.string.notification_channel_name_uploads)
        return NotificationCompat.Builder(this, channelName).apply {
            n(
                if (responseName == null) {
                    getString(R.string.notification_upload_progress)
                } else {
                    getString(R.string.notification_upload_progress_format, responseName)
                })
            if (responseTitle != null) {
                m(responseTitle)
            }
            t(NotificationCompat.PRIORITY_MIN)
            w(R.drawable.ic_plus_rounded)
            if (selfieBitmap != null) {
                setLargeIcon(selfieBitmap)
            }
            setStyle(NotificationCompat.b_2(this))

            setProgress(100, 0, true)
            s(true)
            r(true)
            if (file != null) {
                addAction(
                    0,
                    getString(R.string.notification_action_download),
                    UploadBroadcastReceiver.createDownloadIntent(this@ResponseUploadService, file, storedRespId.toInt())
                )
            }
        }.c()
    }

    /**
     * Logs the error, posts the failure notification under responseId * 10, then records the
     * message and any content-filter hashes on the stored response. Hash results: a non-HTTP error
     * gives null, which is stored as an empty list. An HTTP error other than 400 stores an empty
     * list. A 400 stores the first filtered text's hashes, or an empty list when there are none.
     */
    private fun handleUploadError(
        throwable: Throwable,
        responseId: Long,
        responseName: String?,
        selfieBitmap: Bitmap?,
        file: File?
    ) {
        Timber.e(throwable)
        AnalyticsLogger.logError(throwable, "Upload")

        val rawNotification = buildFailedNotification(
            selfieBitmap,
            responseName,
            file,
            responseId
        )
        getNotificationManager().notify(responseId.toInt() * 10, rawNotification)

        // Handle language filter errors, which we can infer from the HTTP status code.
        var contentFilterHashes: List<Int>? = null
        if (throwable is HttpException) {
            // Every HTTP 400 is taken to be a content-filter rejection, and its body is parsed as
            // such.
            val isContentFilterError = throwable.code() == 400
            if (isContentFilterError) {
                val responseError = throwable.response()?.errorBody()?.string()

                // Extract the error from the response body
                val type = object : TypeToken<ErrorEnvelope<ContentFilteringError>>() {}.type
                // A Gson TypeToken keeps the generic type, so the envelope's error model is read
                // as ContentFilteringError.
                val errorEnvelope: ErrorEnvelope<ContentFilteringError> = GsonInstrumentation.fromJson(Gson(), responseError, type)

                // Get the hashes of the first filtered phrase
                val texts = errorEnvelope.error.model.text
                val hashes = texts?.firstOrNull()?.hashes
                contentFilterHashes = hashes

            } else {
                contentFilterHashes = emptyList()
            }
        }
        // An error with no message is stored as an empty string. Failures of this write are only
        // logged by FinalizeErrorLogger.
        compositeDisposable.b(
            storedResponseUploadsRepository
                .updateUploadError(responseId, throwable.message ?: "", contentFilterHashes ?: emptyList())
                .t(Schedulers.c())
                .subscribe(NoOpAction,
                    FinalizeErrorLogger))
    }

    /**
     * Logs the response ID and vanity token, then replaces the notification at responseId * 10
     * with the success notice.
     */
    private fun handleUploadSuccess(
        responseName: String?,
        responseTitle: String?,
        selfieBitmap: Bitmap?,
        responseId: Long,
        responseV5: ResponseV5
    ) {
        val vanityToken = responseV5.vanityToken
        Timber.f("Successfully uploaded response. ID: ${responseV5.id}, Vanity token: $vanityToken")

        val notification = buildSuccessNotification(
            responseName,
            responseTitle,
            selfieBitmap,
            responseId,
            responseV5
        )
        getNotificationManager().notify(responseId.toInt() * 10, notification)
    }

    /**
     * defer calls the use case only on subscription. The cached, auto-connected stream runs the
     * upload once and replays its events to later subscribers such as finalize, while the plain
     * deferred stream re-runs the upload whenever it is subscribed. The subscription made below
     * starts the active upload right away.
     */
    private fun startUpload(
        file: File,
        source: UploadSource,
        sessionId: String,
        trimMetadata: VideoFileMetadata? = null
    ): UploadProcess {
        val upload = Observable.defer {
            startUploadUseCase(
                file,
                source,
                trimMetadata?.isTrimmedFile ?: false
            )
        }
        // The upload is treated as trimmed only when metadata is present and marks the file as
        // trimmed. Null metadata counts as untrimmed.
        val activeUploadProcess = upload.cache().replay(1).autoConnect()
        // Taken when the UploadProcess is created, just before the subscription below starts the
        // upload, so the stored duration covers the upload itself.
        val startTimeMs = currentTimeMillis()

        val uploadProcess =
            UploadProcess(
                activeUploadProcess,
                upload,
                file,
                startTimeMs,
                trimMetadata
            )

        // This subscription drives the upload and reports per-source progress. On completion it
        // stores the duration for the session and reports 1f, and errors are reported through
        // notifyError.
        val uploadProgressDisposable = activeUploadProcess
            .doOnComplete {
                val durationMillis = currentTimeMillis() - startTimeMs
                if (source ==  UploadSource.SELFIE) {
                    selfieDurations[sessionId] = durationMillis
                } else if (source == UploadSource.VIDEO) {
                    videoDurations[sessionId] = durationMillis
                }
                // A when expression, so it must cover every UploadSource value to compile.
                val type = when (source) {
                    UploadSource.SELFIE -> UploadProgressType.SELFIE
                    UploadSource.VIDEO -> UploadProgressType.VIDEO
                }
                UploadProgressNotifier.notifyProgress(applicationContext, 1f, sessionId, type)
            }
            .subscribe(
                Consumer { result ->
                    val type = when (source) {
                        UploadSource.SELFIE -> UploadProgressType.SELFIE
                        UploadSource.VIDEO -> UploadProgressType.VIDEO
                    }
                    UploadProgressNotifier.notifyProgress(
                        applicationContext,
                        result.progress, sessionId, type)
                },
                Consumer { err ->
                    UploadProgressNotifier.notifyError(applicationContext, err, sessionId)
                }
            )
        // Kept with the other subscriptions, so the progress reporting is handled along with the
        // finalize chains.
        compositeDisposable.b(uploadProgressDisposable)

        return uploadProcess
    }

    // Stop the service if nothing is being finalized
    private fun stopIfIdle() {
        // Only finalize requests add start IDs, so uploads that are still running do not keep this
        // check from stopping the service.
        if (pendingStartIds.isEmpty())
            stopSelf()
    }

    // Mark the given ID as finished and terminate the service if nothing else is being finalized
    private fun finishStartId(startId: Int) {
        pendingStartIds.remove(startId)
        stopIfIdle()
    }

    private fun getNotificationManager(): NotificationManagerCompat {
        return notificationManagerCompat
    }

    /**
     * Empty completion callback for the error write-back in handleUploadError, whose errors go to
     * FinalizeErrorLogger.
     */
    private object NoOpAction : Action {
        override fun run() { }
    }

    private object UploadErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Timber.e(t)
    }

    private object FinalizeErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Timber.e(t)
    }

    private object RetryErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Timber.e(t)
    }

    /**
     * Pairs the replaying upload stream with a re-runnable copy for retries, plus the file, start
     * time and trim metadata that finalize reuses.
     */
    private data class UploadProcess(
        val activeUploadProcess: Observable<StartUploadUseCase.UploadResult>,
        val inactiveUploadProcess: Observable<StartUploadUseCase.UploadResult>,
        val file: File,
        val startTimeMs: Long,
        val videoFileMetadata: VideoFileMetadata?
    ) {
        /**
         * Cancel an upload by subscribing to it and immediately disposing the subscription.
         */
        fun cancel() {
            activeUploadProcess.subscribe(NoOpSuccessConsumer, NoOpErrorConsumer).dispose()
        }

        private object NoOpSuccessConsumer : Consumer<StartUploadUseCase.UploadResult> {
            override fun accept(progressResult: StartUploadUseCase.UploadResult) {}
        }

        private object NoOpErrorConsumer : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {}
        }
    }

    /**
     * The video key comes first and the selfie key second. finalizeResponse builds this class in
     * that order.
     */
    private data class UploadKeys(val videoKey: String, val selfieKey: String)

    companion object {
        /**
         * Private, so only the helpers in this companion object can build intents that carry a
         * session ID.
         */
        private const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        // The file extras need to be retrieved via getSerializableExtra
        const val EXTRA_SELFIE_FILE = "EXTRA_SELFIE_FILE"
        const val EXTRA_VIDEO_FILE = "EXTRA_VIDEO_FILE"
        /**
         * Read back with getParcelableExtra in onStartCommand.
         */
        const val EXTRA_VIDEO_FILE_METADATA = "EXTRA_VIDEO_FILE_METADATA"

        /**
         * A finalize intent also needs EXTRA_SESSION_ID. A missing stored response ID is read as
         * -1.
         */
        const val ACTION_FINALIZE = "ACTION_FINALIZE"
        const val EXTRA_STORED_RESPONSE_ID = "EXTRA_STORED_RESPONSE_ID"
        const val EXTRA_IS_ATTACHMENT = "EXTRA_IS_ATTACHMENT"
        const val ACTION_STOP_IF_NOTHING_IN_PROGRESS = "ACTION_STOP_IF_NOTHING_IN_PROGRESS"

        /**
         * Uses plain startService. The service only enters the foreground later, inside
         * finalizeUpload.
         */
        fun startFinalizeService(
            context: Context, storedResponseId: Long,
            sessionId: String, isAttachment: Boolean
        ) {
            val intent = Intent(context, ResponseUploadService::class.java)
            intent.action = ACTION_FINALIZE
            intent.putExtra(EXTRA_STORED_RESPONSE_ID, storedResponseId)
            intent.putExtra(EXTRA_SESSION_ID, sessionId)
            intent.putExtra(EXTRA_IS_ATTACHMENT, isAttachment)
            context.startService(intent)
        }

        /**
         * Start a service to upload a file or restart it if it is already running
         */
        fun startSelfieService(
            context: Context,
            selfieFile: File,
            sessionId: String
        ) {
            // A selfie intent has no action. onStartCommand recognises it by its file extra.
            val intent = Intent(context, ResponseUploadService::class.java).apply {
                putExtra(EXTRA_SELFIE_FILE, selfieFile)
                putExtra(EXTRA_SESSION_ID, sessionId)
            }
            context.startService(intent)
        }

        /**
         * Start a service to upload a file or restart it if it is already running
         */
        fun startVideoService(
            context: Context, videoFile: File,
            trimMetadata: VideoFileMetadata, sessionId: String
        ) {
            // The metadata is required here, but onStartCommand accepts a video intent without it
            // and passes null on.
            val intent = Intent(context, ResponseUploadService::class.java).apply {
                putExtra(EXTRA_VIDEO_FILE, videoFile)
                putExtra(EXTRA_SESSION_ID, sessionId)
                putExtra(EXTRA_VIDEO_FILE_METADATA, trimMetadata)
            }
            context.startService(intent)
        }

        /**
         * Ask the service to stop if nothing is being finalized.
         */
        fun stopServiceIfIdle(context: Context) {
            // Only calls stopIfIdle, so the service keeps running while any finalize start ID is
            // pending.
            val intent = Intent(context, ResponseUploadService::class.java).apply {
                action = ACTION_STOP_IF_NOTHING_IN_PROGRESS
            }
            // On API 26 and later, startService throws IllegalStateException when the app may not
            // start services from the background. That case is logged instead of crashing.
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                Timber.e(e, "Failed to stop service")
            }
        }
    }

    override fun onCreate() {
        // Injected before super.onCreate, so the injected fields are set before anything else in
        // onCreate or later callbacks uses them.
        AndroidInjection.inject(this)
        super.onCreate()

        createNotificationChannel2()

        // Registered for the whole life of the service, using the filter from createIntentFilter.
        receiver = UploadBroadcastReceiver()
        registerReceiver(receiver,
            UploadBroadcastReceiver.createIntentFilter())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, with the subscriptions collected in compositeDisposable.
        compositeDisposable.d()
        if(receiver != null) unregisterReceiver(receiver)
    }

    /**
     * Checks are made in order: a selfie file wins over a video file, and both win over a finalize
     * action. Every case except the stop request needs a session ID. Only finalize records its
     * start ID. START_NOT_STICKY means the system does not recreate the service after killing it,
     * so in-memory uploads are lost then.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID)
        val selfieFile = intent.getSerializableExtra(EXTRA_SELFIE_FILE) as? File
        val videoFile = intent.getSerializableExtra(EXTRA_VIDEO_FILE) as? File
        val trimMetadata = intent.getParcelableExtra<VideoFileMetadata>(EXTRA_VIDEO_FILE_METADATA)
        // -1 when the extra is absent. Only finalize reads it.
        val storedResponseId = intent.getLongExtra(EXTRA_STORED_RESPONSE_ID, -1)
        val isAttachment = intent.getBooleanExtra(EXTRA_IS_ATTACHMENT, false)

        if (sessionId != null && selfieFile != null) {
            startSelfieUpload(selfieFile, sessionId)

        } else if (sessionId != null && videoFile != null) {
            startVideoUpload(videoFile, sessionId, trimMetadata)

        } else if (sessionId != null && intent.action == ACTION_FINALIZE) {
            finalizeUpload(sessionId, storedResponseId, startId, isAttachment)

        } else if (intent.action == ACTION_STOP_IF_NOTHING_IN_PROGRESS) {
            stopIfIdle()

        } else {
            Timber.i("Response Upload Service started with unknown intent.")
        }

        return START_NOT_STICKY
    }

    /**
     * Binding is not supported, so the service is only used through startService intents.
     */
    override fun onBind(intent: Intent?): Nothing? {
        return null
    }
}
