/*
 * Runs one recording session from capture to submission and exposes its progress to the UI as
 * RecorderState values in a LiveData. Callbacks for a recorded video and a captured selfie start
 * the per-file uploads, keep the files and post a Review state. From the form, the caller submits,
 * which builds a StoredResponseUpload, saves it, finalizes it and then reads it back once to
 * choose the next state. Mutable fields hold the session's files, names, counters and flags, and
 * every Rx subscription goes into one composite. onCleared disposes that composite, removes
 * temporary files and logs stats for a session that was never stored.
 */
package com.zenbelor.core.recorder

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.api.ZenbelorClient
import com.zenbelor.core.extension.savePhoto
import com.zenbelor.core.extension.saveVideo
import com.zenbelor.core.recorder.upload.FinalizeResponseUploadUseCase
import com.zenbelor.core.recorder.upload.LogRecordingStatsUseCase
import com.zenbelor.core.recorder.upload.StartSelfieUploadUseCase
import com.zenbelor.core.recorder.upload.StartVideoUploadUseCase
import com.zenbelor.core.recorder.upload.StopInactiveUploaderUseCase
import com.zenbelor.core.recorder.upload.UploadProgressType
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.upload.ResponseDetails
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.core.util.Stopwatch
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.CameraInteractions
import com.zenbelor.model.DeviceMetadata
import com.zenbelor.model.Group
import com.zenbelor.model.Metadata
import com.zenbelor.model.RecordingTracker
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import com.zenbelor.recorder.core.metadata.VideoMetadata
import app.res.RecordingFiles
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.ErrorLogger
import media.MediaDurations
import recording.RecorderLogger
import rx.subscriptions.CompositeSubscription
import schedulers.RxSchedulers
import storage.StoredResponseUploadsRepository
import student.GetStudentUseCase

/**
 * The preferences object supplies the hint count, the session key and the auto-save flag.
 */
class RecorderViewModel(
    private val startVideoUploadUseCase: StartVideoUploadUseCase,
    private val startSelfieUploadUseCase: StartSelfieUploadUseCase,
    private val stopInactiveUploaderUseCase: StopInactiveUploaderUseCase,
    private val finalizeResponseUploadUseCase: FinalizeResponseUploadUseCase,
    private val storedResponseUploadsRepository: StoredResponseUploadsRepository,
    private val logRecordingStatsUseCase: LogRecordingStatsUseCase,
    private val getStudentUseCase: GetStudentUseCase,
    private val zenbelorPreferences: AppPreferences
) : ViewModel() {

    /**
     * When true, no uploads are started, submitSelfie posts Saved instead of storing, onCleared
     * leaves the inactive uploader running and Review is marked as adding.
     */
    var isReplay: Boolean = false
    var group: Group? = null
    var topic: Topic? = null
    private var videoFile: File? = null
    private var selfieFile: File? = null
    private var selfieThumbnail: File? = null
    private var videoThumbnail: File? = null
    private var videoMetadata: VideoMetadata? = null

    /**
     * Like isReplay, this makes Review's isAdding true and keeps onCleared from stopping the
     * inactive uploader.
     */
    var isPendingRetake: Boolean = false
    /**
     * Only its id is used, as the response id in ResponseDetails.
     */
    var response: ResponseV5? = null
    /**
     * The row id returned by the repository once the upload is saved.
     */
    private var mediaId: Long? = null
    /**
     * Set only in postUploadedResult; until then the tracker receives the string "null".
     */
    private var responseId: Long? = null

    /**
     * Non-null once stored, which decides which files deleteTempFiles passes on; also carried into
     * Uploading states.
     */
    private var responseUpload: StoredResponseUpload? = null

    var userData: UserData? = null

    /**
     * These four are filled by loadUserProfile; wherever they are null, the matching userData
     * field is used.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var displayName: String? = null

    /**
     * Manufacturer and model are joined with one space into the recording tracker.
     */
    var deviceMetadata: DeviceMetadata = DeviceMetadata()

    /**
     * `also` decrements the preference after the value is read, so the comparison uses the old
     * count: a stored count of 1 becomes 0 and yields true, and the next view model then reads 0
     * and gets false.
     */
    private val hintsRemaining: Boolean by lazy {
        return@lazy zenbelorPreferences
            .remainingRecorderHintCount
            .also { zenbelorPreferences.remainingRecorderHintCount -= 1 } > 0
    }

    /**
     * This initializer calls shouldShowHints, so hintsRemaining must stay declared above it,
     * because Kotlin runs initializers in order. Because the Idle state is posted, value stays
     * null until the main thread runs it, and advanceUiState does nothing in that window.
     */
    private val uiState: MutableLiveData<RecorderState> = MutableLiveData<RecorderState>().apply {
        postValue(RecorderState.Idle(shouldShowHints()))
    }

    fun getUiState(): LiveData<RecorderState> = uiState

    /**
     * Read once at construction and not updated later.
     */
    val sessionKey = zenbelorPreferences.displayName

    init {
        // The auto-save preference is read once while the view model is set up.
        zenbelorPreferences.isAutoSaveResponses
    }

    /**
     * Receives only COMBINED progress, through setValue.
     */
    private val uploadProgress: MutableLiveData<Float> = MutableLiveData()

    fun getUploadProgress(): LiveData<Float> = uploadProgress

    /**
     * Creation time in milliseconds as text. Every upload start and the finalize call share it.
     */
    var recordingSessionId: String = System.currentTimeMillis().toString()

    /**
     * The last VIDEO and SELFIE progress are only cached. They are read when submitSelfie builds
     * its Uploading state.
     */
    private var videoProgress: Float = 0.0f

    private var selfieProgress: Float = 0.0f

    /**
     * Elapsed time goes into the tracker in whole seconds. startTimer starts it, and
     * submitRecording stops it.
     */
    private val stopwatch = Stopwatch()

    /**
     * setSegmentDurations sets this to the sum of the segment durations, and startNewTake sets it
     * back to zero.
     */
    private var currentSegmentDurationMs: Long = 0

    private var segmentCount: Int = 0

    /**
     * startNewTake increments this, and the value goes into both ResponseDetails and the tracker.
     */
    private var takeNumber: Int = 0

    private var clipIndex: Int = 0

    /**
     * Used as the tracker duration only when no video file is set.
     */
    private var totalDurationMs: Long = 0

    /**
     * Makes submitRecording act once. Nothing in this class sets it back to false, so a failed
     * save cannot be retried through that method.
     */
    private var hasSubmitted: Boolean = false

    /**
     * Set only by saveStoredUpload. When it is false, onCleared logs recording stats.
     */
    private var isStored: Boolean = false

    private var wasImported: Boolean = false

    /**
     * Set when the profile fetch fails on a password-guest topic. It makes validAccessControl
     * false.
     */
    private var hasPasswordGuestError: Boolean = false

    /**
     * Cleared in onCleared, which stops pending callbacks from posting states after the view model
     * is gone.
     */
    private val disposables = CompositeDisposable()

    private val subscriptions = CompositeSubscription()

    /**
     * Returns null, and callers then silently do nothing, unless the selfie, video, group and
     * topic are all set.
     */
    private fun buildResponseUpload(
        firstName: String?,
        lastName: String?,
        displayName: String?,
        email: String?,
        captionText: String?,
        phoneNumber: String?,
    ): StoredResponseUpload? {
        val selfie = selfieFile ?: return null
        val video = videoFile ?: return null
        val activeGroup = group ?: return null
        val activeTopic = topic ?: return null

        // Arguments are positional: topic id, group id, response id, two nulls, the current date,
        // first, last and display name, email, phone, caption, LTI token, take number, false and
        // null. Keep this order when editing.
        val details = ResponseDetails(
            activeTopic.id.toString(),
            activeGroup.id.toString(),
            response?.id?.toString(),
            null,
            null,
            Date(),
            firstName,
            lastName,
            displayName,
            email,
            phoneNumber,
            captionText,
            userData?.ltiToken,
            takeNumber,
            false,
            null
        )

        // The tracker is built here, so it captures the stopwatch, counters and durations as they
        // are at submission.
        return StoredResponseUpload(
            videoFilePath = video.absolutePath,
            selfieFilePath = selfie.absolutePath,
            responseDetails = details,
            recordingTracker = buildRecordingTracker()
        )
    }

    private fun submitResponseUpload(
        firstName: String?,
        lastName: String?,
        displayName: String?,
        email: String?,
        captionText: String?,
        phoneNumber: String?,
    ) {
        val responseUpload =
            buildResponseUpload(firstName, lastName, displayName, email, captionText, phoneNumber)
                ?: return

        // Later states show the display name, or the first name when there is none.
        saveStoredUpload(responseUpload, displayName ?: firstName)
    }

    /**
     * Posts the same Review state as onSelfieCaptured, but from the stored selfie; with no selfie
     * nothing is posted.
     */
    private fun postRecordingFormState() {
        val selfie = selfieFile ?: return
        val video = videoFile
        val providedDisplayName = displayName
        val resolvedFirstName = firstName ?: userData?.firstName
        val resolvedLastName = lastName ?: userData?.lastName
        val resolvedEmail = email ?: userData?.email
        // True for any topic other than password-guest, including a null topic. It is false only
        // for a password-guest topic whose profile fetch failed.
        val passwordPass = topic?.accessControl != AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_GUEST ||
            !hasPasswordGuestError
        // With no topic, email is not required and links and titles are allowed.
        val isPublicEmail = topic?.emailRequired ?: false
        val isCaptionAllowed = topic?.allowLinks ?: true
        val isTitleAllowed = topic?.allowTitles ?: true
        val isAdding = isPendingRetake || isReplay
        // The camera side is known only while the current state is Idle; any other state gives
        // false.
        val isFrontCamera = (uiState.value as? RecorderState.Idle)?.frontCamera ?: false

        uiState.postValue(
            RecorderState.Review(
                selfieUri = selfie,
                videoUri = video,
                displayName = providedDisplayName,
                firstName = resolvedFirstName,
                lastName = resolvedLastName,
                email = resolvedEmail,
                validAccessControl = passwordPass,
                isPublicEmail = isPublicEmail,
                isCaptionAllowed = isCaptionAllowed,
                isTitleAllowed = isTitleAllowed,
                isAdding = isAdding,
                isFrontCamera = isFrontCamera
            )
        )
    }

    /**
     * Missing group or topic ids become "0". Durations are converted with truncation, so a 65,400
     * ms video is reported as "65".
     */
    private fun buildRecordingTracker(): RecordingTracker {
        return RecordingTracker(
            "${group?.id ?: 0}",
            "${topic?.id ?: 0}",
            responseId.toString(),
            takeNumber,
            clipIndex,
            TimeUnit.MILLISECONDS.toSeconds(
                videoFile?.let { MediaDurations.getDuration(it, 0L) } ?: totalDurationMs
            ).toString(),
            "${deviceMetadata.manufacturer} ${deviceMetadata.model}",
            TimeUnit.MILLISECONDS.toSeconds(stopwatch.elapsedTime).toString(),
            segmentCount,
            TimeUnit.MILLISECONDS.toSeconds(currentSegmentDurationMs).toString(),
            null,
            isStored,
            videoMetadata?.toMetadata()
                ?: RecorderLogger.defaultMetadata().toMetadata()
        )
    }

    private fun storeUpload(responseUpload: StoredResponseUpload): Single<Long> =
        storedResponseUploadsRepository.saveUpload(responseUpload)

    private fun saveStoredUpload(responseUpload: StoredResponseUpload, displayName: String?) {
        // doOnSuccess runs before the subscriber, so isStored, mediaId and responseUpload are
        // already set when scheduleUpload runs. A failed save is only logged.
        val subscription = storeUpload(responseUpload)
            .doOnSuccess {
                isStored = true
                mediaId = it
                this.responseUpload = responseUpload
            }
            .subscribe({ id -> scheduleUpload(id, displayName) }, ErrorLogger::d)
        disposables.add(subscription)
    }

    /**
     * Finalizes first, waits 400 ms, then reads the stored record once. A record that changes
     * later is not observed here.
     */
    private fun scheduleUpload(id: Long, displayName: String?) {
        finalizeResponseUploadUseCase.execute(id, recordingSessionId, false)
        val disposable = Completable.timer(400, TimeUnit.MILLISECONDS)
            .andThen(storedResponseUploadsRepository.getUpload(id))
            .subscribe { uploadRecord ->
                val state = uiState.value
                // Uploaded or failed results move on only from Processed, Review or Outputs. For
                // example, from Review, an uploaded record gives Edited, a record with an error
                // gives Outputs, and a record in neither case gives Processed.
                val shouldNavigateFromProcessing =
                    state is RecorderState.Processed || state is RecorderState.Review || state is RecorderState.Outputs
                if (uploadRecord.isUploaded && shouldNavigateFromProcessing) {
                    postUploadedResult(
                        displayName = displayName,
                        shareToken = uploadRecord.responseDetails.shareToken,
                        isActive = uploadRecord.responseDetails.active,
                        responseId = uploadRecord.responseDetails.responseId?.toLongOrNull(),
                        selfieUrl = uploadRecord.responseDetails.selfieUrl
                    )
                } else if (uploadRecord.error != null && shouldNavigateFromProcessing) {
                    showPreview()
                } else {
                    // setValue must run on the main thread, so this callback depends on where
                    // getUpload delivers.
                    uiState.setValue(
                        RecorderState.Processed(
                            displayName = displayName,
                            videoUri = videoFile,
                            selfieUri = selfieFile
                        )
                    )
                }
            }
        disposables.add(disposable)
    }

    /**
     * Defaults are used when fields are missing: with no topic the response counts as unmoderated,
     * and with no group downloads are allowed.
     */
    private fun postUploadedResult(
        displayName: String?,
        shareToken: String?,
        isActive: Boolean?,
        responseId: Long?,
        selfieUrl: String?
    ) {
        // The id arrives as text; toLongOrNull turns a missing or non-numeric id into null.
        this.responseId = responseId
        uiState.setValue(
            RecorderState.Edited(
                isModerated = topic?.isModerated ?: false,
                isDownloadable = group?.allowDownloads ?: true,
                displayName = displayName,
                shareToken = shareToken,
                videoUri = videoFile,
                selfieUri = selfieFile,
                isActive = isActive,
                selfieUrl = selfieUrl
            )
        )
    }

    private fun showPreview() {
        uiState.setValue(
            RecorderState.Outputs(
                videoUri = videoFile,
                selfieUri = selfieFile
            )
        )
    }

    /**
     * Hints off, countdown on, and the upload step selected.
     */
    fun showRecorderState() {
        uiState.postValue(
            RecorderState.Idle(
                showHints = false,
                showCountdown = true,
                step = RecorderStep.UploadStep
            )
        )
    }

    /**
     * Stores the response so the recorder will proceed to the submitting screen.
     */
    fun submitSelfie() {
        // A replay skips storing entirely and goes straight to Saved.
        if (isReplay) {
            uiState.setValue(RecorderState.Saved(selfieFile, videoFile, isImported = wasImported))
            return
        }

        // Unlike submitRecording, the names here fall back to userData. No caption or phone number
        // is sent.
        val displayName = this.displayName
        val firstName = firstName ?: userData?.firstName
        val lastName = lastName ?: userData?.lastName
        val email = this.email ?: userData?.email

        val responseUpload =
            buildResponseUpload(firstName, lastName, displayName, email, null, null)
                ?: return

        // This path neither sets isStored nor finalizes, so onCleared still logs stats afterwards.
        // The UI moves to Uploading with the cached per-file progress.
        val sub = storeUpload(responseUpload).subscribe({
            mediaId = it
            this.responseUpload = responseUpload
            uiState.setValue(
                RecorderState.Uploading(responseUpload, videoProgress, selfieProgress)
            )
        }, ErrorLogger::d)

        disposables.add(sub)
    }

    /**
     * Uses postValue, so this may be called off the main thread; onVideoRecorded also calls it.
     */
    fun onSelfieCaptured(context: Context, selfieFile: File) {
        if (!isReplay) {
            startSelfieUploadUseCase.execute(selfieFile, recordingSessionId)
        }
        this.selfieFile = selfieFile

        // Saving to the gallery runs on the io scheduler, and its failures are only logged.
        if (zenbelorPreferences.isAutoSaveResponses) {
            val disposable = savePhoto(selfieFile, context)
                .subscribeOn(RxSchedulers.io())
                .subscribe({}, ErrorLogger::d)
            disposables.add(disposable)
        }

        val displayName = this.displayName
        val firstName = firstName ?: userData?.firstName
        val lastName = lastName ?: userData?.lastName
        val email = this.email ?: userData?.email
        // Same access rule as in postRecordingFormState; keep both in step.
        val passwordPass = topic?.accessControl != AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_GUEST ||
            !hasPasswordGuestError
        val isPublicEmail = topic?.emailRequired ?: false
        val isCaptionAllowed = topic?.allowLinks ?: true
        val isTitleAllowed = topic?.allowTitles ?: true
        val isAdding = isPendingRetake || isReplay
        val isFrontCamera = (uiState.value as? RecorderState.Idle)?.frontCamera ?: false

        uiState.postValue(
            RecorderState.Review(
                selfieUri = selfieFile,
                videoUri = videoFile,
                displayName = displayName,
                firstName = firstName,
                lastName = lastName,
                email = email,
                validAccessControl = passwordPass,
                isPublicEmail = isPublicEmail,
                isCaptionAllowed = isCaptionAllowed,
                isTitleAllowed = isTitleAllowed,
                isAdding = isAdding,
                isFrontCamera = isFrontCamera
            )
        )
    }

    fun refreshFormState() {
        postRecordingFormState()
    }

    /**
     * Disposing first stops callbacks from posting during teardown. Files are deleted next, and
     * stats are logged only for sessions that were never stored.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        subscriptions.clear()

        deleteTempFiles()

        if (!isStored) {
            val recordingTrack = buildRecordingTracker()
            logRecordingStatsUseCase.execute(recordingTrack)
        }

        // During a retake or a replay, the uploader keeps running.
        if (!isPendingRetake && !isReplay) {
            stopInactiveUploaderUseCase.execute()
        }
    }

    fun showCountdown() {
        uiState.postValue(
            RecorderState.Idle(
                showHints = shouldShowHints(),
                showCountdown = true,
                step = RecorderStep.RecordStep
            )
        )
    }

    /**
     * COMBINED uses setValue and so needs the main thread; VIDEO and SELFIE are only cached. Other
     * types are ignored.
     */
    fun updateUploadProgress(progress: Float, type: UploadProgressType) {
        when (type) {
            UploadProgressType.COMBINED -> uploadProgress.setValue(progress)
            UploadProgressType.VIDEO -> videoProgress = progress
            UploadProgressType.SELFIE -> selfieProgress = progress
            else -> Unit
        }
    }

    /**
     * Rebuilds Uploading from the stored upload alone, so the cached per-file progress is not
     * passed.
     */
    fun resetUploadProgress() {
        uiState.postValue(RecorderState.Uploading(responseUpload))
    }

    /**
     * advanceUiState wraps an Idle state in Retake, and this restores that Idle state. Any other
     * state is left unchanged.
     */
    fun restorePreviousState() {
        val state = uiState.value

        if (state is RecorderState.Retake) {
            uiState.postValue(state.previousState)
        }
    }

    /**
     * The student fetch and the LTI fetch run independently. Whichever finishes last sets the
     * names, and only the LTI payload sets the email. The names reach the UI only when a Review
     * state is posted afterwards.
     */
    fun loadUserProfile() {
        val sub = getStudentUseCase.execute()
            .subscribe({
                firstName = it.firstName
                lastName = it.lastName
                displayName = it.displayName
            }, {
                ErrorLogger.d(it)
                // A failed fetch marks an access error only for password-guest topics.
                if (topic?.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_GUEST) {
                    hasPasswordGuestError = true
                }
            })
        disposables.add(sub)

        // Runs only when userData carries an LTI token.
        userData?.ltiToken?.let { token ->
            val liveSub = ZenbelorClient.getInstance()
                .getLtiMessage(token)
                .subscribe(
                    {
                        it.data?.payload?.let { student ->
                            firstName = student.lisPersonNameGiven
                            lastName = student.lisPersonNameFamily
                            displayName = student.lisPersonNameFull
                            email = student.lisPersonContactEmailPrimary
                        }
                    },
                    ErrorLogger::d
                )
            disposables.add(liveSub)
        }
    }

    fun startTimer() {
        stopwatch.start()
    }

    fun stopTimer() {
        stopwatch.stop()
    }

    fun showNametag(nametagText: String) {
        uiState.postValue(
            RecorderState.Idle(
                showHints = shouldShowHints(),
                showCountdown = true,
                step = RecorderStep.NametagStep(nametagText)
            )
        )
    }

    /**
     * No countdown flag is passed, so Idle's default is used.
     */
    fun hideCountdown() {
        uiState.postValue(
            RecorderState.Idle(
                showHints = shouldShowHints(),
                step = RecorderStep.FormStep
            )
        )
    }

    /**
     * Sets the recording form's state.
     */
    fun onFormResumed() {
        postRecordingFormState()
    }

    fun onFormShown() {
        postRecordingFormState()
    }

    fun showSelfieCountdown() {
        uiState.postValue(
            RecorderState.Idle(
                showHints = shouldShowHints(),
                showCountdown = true,
                step = RecorderStep.SelfieStep
            )
        )
    }

    /**
     * Acts only while Review is showing and only once; the names come straight from the form,
     * without a userData fallback.
     */
    fun submitRecording(
        displayName: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        captionText: String?,
        phoneNumber: String?
    ) {
        if (uiState.value is RecorderState.Review && !hasSubmitted) {
            hasSubmitted = true
            submitResponseUpload(firstName, lastName, displayName, email, captionText, phoneNumber)
            stopTimer()
        }
    }

    /**
     * Each new take adds one to the take number and resets the current segment duration.
     */
    fun startNewTake() {
        takeNumber += 1
        // For example, with clipIndex 3 and a segment count of 2, the index becomes 4.
        clipIndex += segmentCount - 1
        currentSegmentDurationMs = 0L
    }

    /**
     * Kept only so deleteTempFiles can pass them on.
     */
    fun setThumbnails(videoThumbnail: File?, selfieThumbnail: File?) {
        this.selfieThumbnail = selfieThumbnail
        this.videoThumbnail = videoThumbnail
    }

    fun onClipAdded() {
        clipIndex += 1
    }

    /**
     * Starts the video upload unless replaying, then keeps the file and its metadata for the
     * tracker and for auto-save.
     */
    fun onVideoRecorded(
        context: Context,
        videoFile: File,
        videoMetadata: VideoMetadata,
        firstFrameFile: File,
    ) {
        if (!isReplay) {
            startVideoUploadUseCase.execute(videoFile, recordingSessionId, videoMetadata)
        }
        this.videoMetadata = videoMetadata
        this.videoFile = videoFile
        wasImported = videoMetadata.wasImportedFile
        // Imported videos are not auto-saved.
        if (zenbelorPreferences.isAutoSaveResponses && !videoMetadata.wasImportedFile) {
            val disposable = saveVideo(videoFile, context)
                .subscribeOn(RxSchedulers.io())
                .subscribe({}, ErrorLogger::d)
            disposables.add(disposable)
        }
        // With no selfie yet, the first frame stands in for it, so every recorded video leads to a
        // Review state.
        onSelfieCaptured(context, selfieFile ?: firstFrameFile)
    }

    /**
     * Cleans up temporary files, depending on whether the response was stored for upload.
     */
    private fun deleteTempFiles() {
        // A stored upload passes both thumbnails and the stored selfie path. Otherwise only the
        // selfie thumbnail is deleted, and the video thumbnail's session is checked only when no
        // video was recorded.
        if (responseUpload != null) {
            RecordingFiles.clearSessionFiles(
                videoThumbnail,
                selfieThumbnail,
                File(responseUpload!!.selfieFilePath)
            )
        } else {
            RecordingFiles.deleteFiles(selfieThumbnail)

            if (videoFile == null) {
                videoThumbnail?.let { RecordingFiles.deleteSessionIfEmpty(it) }
            }
        }
    }

    fun getMediaIdOrNull() = mediaId

    fun getResponseIdOrNull() = responseId

    /**
     * Both durations get the same sum: for example, [2000, 3500] gives 5500 ms and a count of 2.
     */
    fun setSegmentDurations(segmentDurationsMs: List<Long>) {
        totalDurationMs = segmentDurationsMs.sum()
        currentSegmentDurationMs = segmentDurationsMs.sum()
        segmentCount = segmentDurationsMs.size
    }

    fun isDomainAccess(): Boolean {
        return topic?.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_DOMAIN
    }

    /**
     * Domain access does not count as restricted.
     */
    fun isRestrictedAccess(): Boolean = isPasswordGuest() || isStudentAccess()

    fun isStudentAccess(): Boolean {
        return topic?.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_STUDENT
    }

    private fun isPasswordGuest(): Boolean {
        return topic?.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_GUEST
    }

    /**
     * Advances to the next recorder state.
     */
    fun advanceUiState() {
        // Idle becomes Retake and Review returns to the form step without hints. Processed,
        // Outputs and Edited become Uploading: it is marked moderated only when coming from
        // Processed, and marked auto-favorite only when Edited was active. Retake, Uploading,
        // Saved and a null state change nothing.
        when (val state = uiState.value) {
            null -> return
            is RecorderState.Idle -> uiState.postValue(
                RecorderState.Retake(
                    previousState = state
                )
            )
            is RecorderState.Review -> uiState.postValue(
                RecorderState.Idle(
                    step = RecorderStep.FormStep,
                    showHints = false
                )
            )
            is RecorderState.Processed, is RecorderState.Outputs, is RecorderState.Edited ->
                uiState.postValue(
                    RecorderState.Uploading(
                        responseUpload = responseUpload,
                        isModerated = state is RecorderState.Processed,
                        isAutoFavorite = (state as? RecorderState.Edited)?.isActive == true,
                        selfieUrl = (state as? RecorderState.Edited)?.selfieUrl
                    )
                )
            is RecorderState.Retake,
            is RecorderState.Uploading,
            is RecorderState.Saved -> return
        }
    }

    /**
     * Whether recorder hints should be shown. The remaining hint count is read and decremented
     * only once per view model.
     */
    private fun shouldShowHints(): Boolean = hintsRemaining

    /**
     * toList copies each collection, so later changes to the metadata do not reach the tracker.
     * Only the first music track is used, and its volume is truncated: 75.6f becomes 75.
     */
    private fun VideoMetadata.toMetadata(): Metadata {
        return Metadata(
            CameraInteractions(
                recordedWithMicMode = recordedWithMicMode,
                didDraw = hasDrawings,
                gifCount = gifCount,
                textCount = textCount,
                stickerCount = stickerCount,
                stickersUsed = stickersUsed.toList(),
                effectsUsed = filtersUsed.toList(),
                boardsOverlaysUsed = boardsUsed.toList(),
                framesOverlaysUsed = framesUsed.toList(),
                lensesOverlaysUsed = lensesUsed.toList(),
                selfieType = selfieType.name,
                textFontsUsed = fontsUsed.toList(),
                backgroundsUsed = backdropsUsed.toList(),
                musicPreviewed = musicPreviewed.toList(),
                musicTitleUsed = musicTracksAndVolumeLevelsUsed.firstOrNull()?.first ?: "",
                musicVolumeLevel = (musicTracksAndVolumeLevelsUsed.firstOrNull()?.second ?: 0f).toInt()
            )
        )
    }
}
