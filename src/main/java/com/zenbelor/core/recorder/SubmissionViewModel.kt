/*
 * Collects a recorded response and the user's form input into SubmissionState, then saves an
 * upload record and schedules an upload worker for it. initialize sets the entry point, group,
 * topic and user. onResponseRecorded stores the video, selfie and session metadata.
 * prepareSegmentAndUpload builds a StoredResponseUpload through createStoredResponse and
 * buildRecordingTracker, saves it, schedules the worker and keeps its id. onUploadInitiated then
 * either marks the upload complete or observes the worker for progress and its result. Private
 * fields such as storedResponseUpload, the stop watch and the background-upload flag carry data
 * between these steps, and onCleared removes the feature observer and deletes upload files.
 */
package com.zenbelor.core.recorder

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.telriren.capture.metadata.CaptureMetadata
import com.zenbelor.camera.telriren.metadata.TelriRenSessionMetadata
import com.zenbelor.camera.telriren.persistence.store.TelriRenStore
import com.zenbelor.camera.telriren.playback.metadata.PlaybackMetadata
import com.zenbelor.core.StringResources
import com.zenbelor.core.base.Result2
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.rating.usecase.RefreshRatingDataUseCase
import com.zenbelor.core.recorder.filemanager.OCStoreDirectories
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.upload.ResponseDetails
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.core.repository.upload.StoredResponseUploadsRepository
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.usecase.group.GetGroupUseCase
import com.zenbelor.core.usecase.sharelink.ShareLinkUseCase
import com.zenbelor.core.util.StopWatch
import com.zenbelor.model.CameraInteractions
import com.zenbelor.model.DeviceMetadata
import com.zenbelor.model.Flag
import com.zenbelor.model.Metadata
import com.zenbelor.model.RecordingTracker
import com.zenbelor.model.UserData
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import com.zenbelor.core.recorder.upload.worker.ScheduleUploadUseCase
import com.zenbelor.core.recorder.upload.worker.ObserveUploadUseCase
import com.zenbelor.core.recorder.upload.CleanUploadFilesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import logging.TraceLogger
import mainthread.MainThreadScheduler
import mediautil.getDurationMs
import schedulers.SchedulerProvider

/**
 * All collaborators are injected through the constructor. State starts as a default
 * SubmissionState, and every state change here is a copy made through setState or launchSetState.
 * Upload bookkeeping that does not belong in the UI state is kept in the private fields below.
 */
class SubmissionViewModel(
    private val topicRepository: TopicRepository,
    private val userRepository: UserRepository,
    private val storedResponseUploadsRepository: StoredResponseUploadsRepository,
    private val featureRepository: FeatureRepository,
    private val shareLinkUseCase: ShareLinkUseCase,
    private val scheduleUploadUseCase: ScheduleUploadUseCase,
    private val observeUploadUseCase: ObserveUploadUseCase,
    private val cleanUploadFilesUseCase: CleanUploadFilesUseCase,
    private val refreshRatingDataUseCase: RefreshRatingDataUseCase,
    private val zenbelorPreferences: ZenbelorPreferences,
    private val getGroupUseCase: GetGroupUseCase
) : ReduxViewModel<SubmissionState>(SubmissionState()) {

    /**
     * Holds the topic subscription made by autoSelectTopic.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keeps backgroundUploadEnabled in step with the BACKGROUND_UPLOAD flag. It is registered in
     * init and removed in onCleared, so it stops updating once the view model is cleared.
     */
    private val backgroundUploadObserver = FeatureRepository.FeatureObserver(Flag.BACKGROUND_UPLOAD) {
        backgroundUploadEnabled = it
    }

    /**
     * Set by initialize and read by createStoredResponse for the canvas token; it stays null until
     * initialize has run.
     */
    private var userData: UserData? = null
    /**
     * Read once from the login state at construction, so it does not change if the user logs in
     * later.
     */
    private val canPostEnabled: Boolean
    /**
     * Stays false until the feature observer delivers a value, so an upload started before then
     * takes the observed, foreground path.
     */
    private var backgroundUploadEnabled: Boolean = false

    /**
     * A fixed empty link field with the link hint and no error; getInputFieldState returns this
     * same instance each time.
     */
    private val inputFieldState = InputFieldState("", StringResources.linkHint, null)
    /**
     * With no replay, emitted progress values reach only collectors that are active at that
     * moment. The two extra buffer slots let a slow collector lag by two values before emit
     * suspends.
     */
    private val progressSource = MutableSharedFlow<Float>(extraBufferCapacity = 2)
    /**
     * Read-only view of the progress values, handed out by getProgress.
     */
    private val progressFlow = progressSource.asSharedFlow()

    /**
     * Set when a response is recorded and cleared by resetUploadState and retryUpload; retryUpload
     * reports true only while it is set.
     */
    private var pendingResponse: PendingResponse? = null
    /**
     * Read-only copy is exposed through getShareState.
     */
    private val shareStateSource = MutableSharedFlow<ShareState2>(extraBufferCapacity = 2)
    private val shareStateFlow = shareStateSource.asSharedFlow()

    /**
     * Stays null until setTelriRenStore is called; while null, getStoreDirectories returns null
     * and cleanupFiles passes null on.
     */
    private var telriRenStore: TelriRenStore? = null
    /**
     * Its manufacturer and model are joined with a space into the recording tracker.
     */
    var deviceMetadata: DeviceMetadata = DeviceMetadata()
    /**
     * Started by startStopWatch and stopped when an upload is prepared; its elapsed milliseconds
     * go into the tracker as whole seconds.
     */
    private var stopWatch = StopWatch()
    private var recordingCount: Int = 0
    /**
     * durationMs and uploadElapsed are milliseconds that buildRecordingTracker converts to whole
     * seconds; uploadElapsed is used only when there is no video file.
     */
    private var durationMs: Long = 0
    private var uploadElapsed: Long = 0
    /**
     * Set in prepareSegmentAndUpload, then replaced by storeWorkerId with a copy that carries the
     * saved id and worker id. onUploadInitiated, onFinishActivity and cleanupFiles read it.
     */
    private var storedResponseUpload: StoredResponseUpload? = null
    /**
     * Taken from the fetched user's id and passed to the recording tracker; it stays null if
     * fetching the user failed.
     */
    private var coverPhotoId: Int? = null
    private var timeCount: Int = 0
    private var selectionCount: Int = 0

    /**
     * The observer is registered inside a coroutine. canPostEnabled must be assigned here because
     * it is a val with no initializer.
     */
    init {
        viewModelScope.launch {
            featureRepository.addFeatureObserver(backgroundUploadObserver)
        }
        canPostEnabled = userRepository.isLoggedIn()
    }

    /**
     * Clears the selected topic and the post-to-topic switch together.
     */
    fun clearSelection() {
        launchSetState { copy(postToTopic = false, topic = null) }
    }

    /**
     * Asks the repository for the user with false as the argument. On Success it records the cover
     * photo id and puts the user into state; any other result is only logged and the state is left
     * as it was. Called at the end of initialize and by reloadUser.
     */
    private fun fetchUser() {
        viewModelScope.launch {
            val userResult = userRepository.getUser(false)
            if (userResult is Success) {
                val user = userResult.requireValue()
                coverPhotoId = user.id.toInt()
                launchSetState { copy(user = user) }
            } else {
                TraceLogger.log("No user cover photo found")
            }
        }
    }

    /**
     * Loads the group's topics on the IO scheduler and delivers them on the main thread. It
     * selects the first topic whose gridId matches, or null if none matches. isTopicLoading is set
     * on subscribe and cleared in doFinally, so it also resets on error or disposal.
     */
    private fun autoSelectTopic(gridId: Long) {
        disposables.add(
            topicRepository.getTopics(gridId)
                .doOnSubscribe { launchSetState { copy(isTopicLoading = true) } }
                .doFinally { launchSetState { copy(isTopicLoading = false) } }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.get())
                .subscribe({ topics ->
                    launchSetState { copy(topic = topics.firstOrNull { it.gridId == gridId }) }
                }, ::handleTopicError)
        )
    }

    /**
     * A topic load failure is only logged, so the current topic selection stays as it was.
     */
    private fun handleTopicError(error: Throwable) {
        TraceLogger.error(error)
    }

    /**
     * Returns null unless both the selfie and the video file are in state. The details are stamped
     * with the current time and take topic, grid and response ids as strings, or null when those
     * are absent. The tracker is built from the fields as they are at the moment of the call.
     */
    fun createStoredResponse(
        firstName: String? = null,
        lastName: String? = null,
        displayName: String? = null,
        email: String? = null,
        title: String? = null,
        link: String? = null,
        topicTitle: String? = null,
        wasImportedFile: Boolean = false
    ): StoredResponseUpload? {
        val selfieFile = state.value.selfieFile ?: return null
        val videoFile = state.value.videoFile ?: return null

        val userResponseDetails = ResponseDetails(
                state.value.topic?.id?.toString(),
                state.value.topic?.gridId?.toString(),
                state.value.response?.id?.toString(),
                null,
                null,
                Date(),
                firstName,
                lastName,
                displayName,
                email,
                link,
                title,
                userData?.canvasToken,
                selectionCount,
                false,
                null
        )

        return StoredResponseUpload(
            selfie = selfieFile.absolutePath,
            mediaFilePath = videoFile.absolutePath,
            responseDetails = userResponseDetails,
            tracker = buildRecordingTracker(),
            moderateTopicResponses = state.value.topic?.isModerated ?: false,
            topicTitle = topicTitle,
            wasImportedFile = wasImportedFile
        )
    }

    fun toggleTopicSelection(topicSelectionEnabled: Boolean) {
        launchSetState { copy(postToTopic = topicSelectionEnabled) }
    }

    fun toggleDialogVisibility(topicSelectionDialogVisible: Boolean) {
        launchSetState { copy(topicSelectionDialogVisible = topicSelectionDialogVisible) }
    }

    fun updateDisplayName(newDisplayName: String) {
        launchSetState { copy(displayName = newDisplayName) }
    }

    /**
     * Chooses one of three field states. A string that matches the web URL pattern gets no error,
     * an empty string gets the hint and no error, and any other text such as "abc" gets the hint
     * and the invalid-link error.
     */
    fun updateLink(link: String) {
        val linkFieldState = if (Patterns.WEB_URL.matcher(link).matches()) {
            InputFieldState(link, error = null)
        } else if (link.isEmpty()) {
            InputFieldState(link, StringResources.linkHint, null)
        } else {
            InputFieldState(link, StringResources.linkHint, StringResources.invalidLinkError)
        }
        launchSetState { copy(linkFieldState = linkFieldState) }
    }

    /**
     * Works as a toggle: passing the topic that is already selected (same id) deselects it.
     * Passing null always leaves no topic selected: if a topic was selected the ids differ and
     * null is stored, and if none was selected the ids match and null is stored.
     */
    fun updateTopic(topic: Topic?) {
        val isRemoving = topic?.id == state.value.topic?.id
        launchSetState {
            copy(
                topic = if (isRemoving) null else topic
            )
        }
    }

    fun updateCaption(caption: String) {
        // Allows up to 85 characters. An 86-character caption is still kept but carries the
        // too-long error.
        val captionFieldState = if (caption.length <= 85) {
            InputFieldState(caption, error = null)
        } else {
            InputFieldState(caption, error = StringResources.captionTooLongError)
        }
        launchSetState { copy(captionFieldState = captionFieldState) }
    }

    /**
     * Updates state only when the group lookup returns Success2; on failure the entry point and
     * group stay unchanged. The returned Job lets a caller wait for the update.
     */
    fun updateContextCamera(topic: Topic): Job {
        return viewModelScope.launch {
            getGroupUseCase(topic.gridId).let { groupResult ->
                if (groupResult is Result2.Success2) {
                    val entryPoint = RecorderEntryPoint.TOPIC_AWARE(
                        topic.gridId,
                        topic
                    )
                    setState {
                        copy(
                            entryPoint = entryPoint,
                            group = groupResult.value
                        )
                    }
                }
            }
        }
    }

    fun updateEntryPoint(entryPoint: RecorderEntryPoint) {
        launchSetState { copy(entryPoint = entryPoint) }
    }

    fun toggleIsPostEnabled(isPostEnabled: Boolean) {
        launchSetState { copy(isPostEnabled = isPostEnabled) }
    }

    /**
     * A background upload that the user's preference allows is marked complete at once, without
     * watching the worker. Otherwise the worker id saved by storeWorkerId is needed, and if it is
     * missing the upload ends in an error state. UUID.fromString throws on a malformed id string.
     */
    private fun onUploadInitiated(uploadAsBackground: Boolean) {
        if (uploadAsBackground && zenbelorPreferences.isBackgroundUploadAllowed()) {
            launchSetState { copy(uploadComplete = true) }
        } else {
            val workerId1 = storedResponseUpload?.workerId
                    ?: return onUploadError(
                            Fail(Throwable("Could not find scheduled worker id"), null)
                    )

            observeUploadUseCase(
                    UUID.fromString(workerId1),
                    state.value.topic != null,
                    object : ObserveUploadUseCase.UploadWorkerCallback {
                        // The callback is not a suspend function, so each progress value is
                        // emitted from its own coroutine.
                        override fun onProgress(progress: Float) {
                            viewModelScope.launch { progressSource.emit(progress) }
                        }

                        override fun onOutput(outputData: Async<TopicNavigationWrapper>) {
                            // Only Fail and Success outputs change state; other Async values are
                            // ignored.
                            when (outputData) {
                                is Fail -> onUploadError(outputData)
                                is Success -> {
                                    onUploadSuccess(outputData)
                                }
                            }
                        }
                    }
            )
        }
    }

    /**
     * Rating data is refreshed on the IO dispatcher before the success result is published, so
     * observers see the result only after the refresh has finished.
     */
    private fun onUploadSuccess(outputData: Success<TopicNavigationWrapper>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refreshRatingDataUseCase()
                launchSetState {
                    copy(
                        uploadResult = outputData,
                        isUploadInProgress = false
                    )
                }
            }
        }
    }

    /**
     * Uses the failure's message for both uploadFailure and uploadResult, so the UI gets the same
     * message through either field.
     */
    private fun onUploadError(outputData: Fail<TopicNavigationWrapper>) {
        launchSetState {
            copy(
                uploadFailure = UploadFailure.APIUploadError(outputData.error.message),
                uploadResult = Fail(UploadFailure.APIUploadError(outputData.error.message)),
                canRetryUpload = this@SubmissionViewModel.state.value.canRetryUpload
            )
        }
    }

    /**
     * With no topic, the grid and topic ids become empty strings. Every duration is converted from
     * milliseconds to whole seconds with truncation, so 90500 ms becomes "90". Missing session
     * metadata is replaced by empty capture and playback metadata.
     */
    private fun buildRecordingTracker(): RecordingTracker {
        return RecordingTracker(
                state.value.topic?.gridId?.toString() ?: "",
                state.value.topic?.id?.toString() ?: "",
                coverPhotoId,
                state.value.response?.id?.toString(),
                selectionCount,
                timeCount,
                TimeUnit.MILLISECONDS.toSeconds(
                        state.value.videoFile?.getDurationMs(0L) ?: uploadElapsed
                ).toString(),
                deviceMetadata.manufacturer + " " + deviceMetadata.model,
                TimeUnit.MILLISECONDS.toSeconds(stopWatch.elapsed()).toString(),
                recordingCount,
                TimeUnit.MILLISECONDS.toSeconds(durationMs).toString(),
                null,
                state.value.isPostEnabled,
                buildInteractionMetadata(
                        state.value.sessionMetadata
                                ?: TelriRenSessionMetadata(CaptureMetadata(), PlaybackMetadata())
                )
        )
    }

    /**
     * Null capture or playback metadata is replaced by defaults. Of the music tracks, only the
     * first is reported, with its name and integer volume; with no track the name is "" and the
     * volume is 0.
     */
    private fun buildInteractionMetadata(session: TelriRenSessionMetadata): Metadata {

        val interactionMetadata = session.captureMetadata ?: CaptureMetadata()
        val playbackMetadata = session.playbackMetadata ?: PlaybackMetadata()
        val interactions = CameraInteractions(
                changeCamera = playbackMetadata.recordedWithMicMode,
                drawings = interactionMetadata.hasDrawings,
                gifStickers = interactionMetadata.gifCount,
                text = interactionMetadata.textCount,
                stickers = interactionMetadata.stickerCount,
                stickerAssets = interactionMetadata.stickersUsed.toList(),
                filters = interactionMetadata.filtersUsed.toList(),
                boards = interactionMetadata.boardsUsed.toList(),
                lenses = interactionMetadata.lensesUsed.toList(),
                selfieType = interactionMetadata.selfieType.name,
                fonts = interactionMetadata.fontsUsed.toList(),
                backdrops = interactionMetadata.createModeBackgrounds.toList(),
                replacedBackgrounds = interactionMetadata.backdropsUsed.toList(),
                musicPreview = playbackMetadata.musicPreviewed.toList(),
                music = playbackMetadata.musicTracksAndVolumeLevelsUsed.firstOrNull()?.first
                        ?: "",
                volume = playbackMetadata.musicTracksAndVolumeLevelsUsed.firstOrNull()?.second?.toInt()
                        ?: 0,
        )

        return Metadata(interactions)
    }

    /**
     * Marks the upload as in progress and stops the stop watch first, so the elapsed time stays
     * fixed before the tracker reads it. If the selfie, the video or the session metadata is
     * missing, it clears the in-progress flag and returns.
     */
    fun prepareSegmentAndUpload(
        firstName: String?,
        lastName: String?,
        displayName: String?,
        email: String?,
        title: String?,
        link: String?
    ): Job = viewModelScope.launch {
        setState { copy(isUploadInProgress = true) }
        stopStopWatch()
        launchSetState { copy(uploadFailure = null) }

        val metadata = state.value.sessionMetadata
        val selfieFile = state.value.selfieFile
        val videoFile = state.value.videoFile
        if (selfieFile == null || videoFile == null || metadata == null) {
            launchSetState { copy(isUploadInProgress = false) }
            return@launch
        }

        val topicTitle = state.value.topic?.title
        val storedResponse = createStoredResponse(
            firstName,
            lastName,
            displayName,
            email,
            title,
            link,
            topicTitle,
            metadata.playbackMetadata?.wasImportedFile == true
        ) ?: return@launch

        // Stored before the worker is scheduled so that storeWorkerId can copy it with the id and
        // worker id.
        storedResponseUpload = storedResponse

        // Saving the upload record blocks, so it runs off the main thread
        val storeResponseId = withContext(Dispatchers.Default) {
            // blockingGet waits for the saved row id, and any error from the save is thrown out of
            // the coroutine.
            getStoredUpload(storedResponse).blockingGet()
        }
        // A selected topic tells both the worker and the observer which kind of upload this is.
        val topicAware = state.value.topic != null

        // Reset before scheduling, so that the background path setting it to true is a new change
        // that observers can see.
        launchSetState { copy(uploadComplete = false) }

        scheduleUploadUseCase(
            topicAware,
            storeResponseId,
            videoFile,
            selfieFile,
            metadata.playbackMetadata?.wasImportedFile == true
        ).let { workerId ->
            storeWorkerId(id = storeResponseId, workerId = workerId)
            // The background flag is read at this moment, so later flag changes do not affect this
            // upload.
            onUploadInitiated(isBackgroundUploadEnabled())
        }
    }

    fun startStopWatch() {
        stopWatch.start()
    }

    fun stopStopWatch() {
        stopWatch.stop()
    }

    fun setTelriRenStore(telriRenStore: TelriRenStore) {
        this.telriRenStore = telriRenStore
    }

    /**
     * Gathers the store's directory paths in one object, or returns null when no store has been
     * set.
     */
    fun getStoreDirectories(): OCStoreDirectories? {
        return telriRenStore?.let { store ->
            OCStoreDirectories(
                store.root.path,
                store.mediaDirectory.path,
                store.photosDirectory.path,
                store.recordingDirectory.path,
                store.selfiesDirectory.path,
                store.processingDirectory.path,
                store.segmentsDirectory.path
            )
        }
    }

    /**
     * Upload state from an earlier attempt is reset before the new recording is stored.
     */
    fun onResponseRecorded(
        videoFile: File,
        videoMetadata: TelriRenSessionMetadata,
        selfieFile: File,
        videoSegmentList: List<VideoSegment>,
        parameters: Map<String, Any>?
    ) {
        resetUploadState()
        pendingResponse = PendingResponse(videoFile, videoMetadata, selfieFile)
        // Reads the attributionLink parameter as a list and uses its first element only if that
        // element is a String; any other shape gives null.
        val attributionLink = (parameters?.get("attributionLink") as? List<*>)
                ?.firstOrNull() as? String
        launchSetState {
            copy(
                attributionLink = attributionLink,
                videoFile = videoFile,
                selfieFile = selfieFile,
                mediaFiles = videoSegmentList,
                sessionMetadata = videoMetadata
            )
        }
    }

    /**
     * Replaces the selfie once the cover photo file is ready, so a later upload uses the new file.
     */
    fun onCoverPhotoReady(selfieFile: File) {
        launchSetState { copy(selfieFile = selfieFile) }
    }

    /**
     * Marks the stored upload's status as displayed. If no upload was created, a null id is passed
     * to the repository.
     */
    fun onFinishActivity() {
        viewModelScope.launch {
            storedResponseUploadsRepository.setUploadStatusDisplayed(
                storedResponseUpload?.id,
                true
            )
        }
    }

    /**
     * Sets the result back to Uninitialized so that observers see no outcome from an earlier
     * attempt.
     */
    private fun resetUploadState() {
        launchSetState {
            pendingResponse = null
            copy(
                uploadFailure = null,
                uploadResult = Uninitialized
            )
        }
    }

    /**
     * The observer is removed so the flag stops updating; the recording and upload files are then
     * deleted.
     */
    override fun onCleared() {
        super.onCleared()
        featureRepository.removeFeatureObserver(backgroundUploadObserver)
        cleanupFiles()
    }

    /**
     * Saves the upload record; the Single emits the saved row id, which is used as the worker's
     * input.
     */
    private fun getStoredUpload(storedResponseUpload: StoredResponseUpload): Single<Long> =
        storedResponseUploadsRepository
            .saveStoredResponse(storedResponseUpload)

    /**
     * Blocks the calling thread until the repository returns the record.
     */
    private fun getStoredResponse(id: Long): StoredResponseUpload =
        storedResponseUploadsRepository.get(id).blockingGet()

    /**
     * Passes the store, the current upload record and the recorded segments to the cleanup use
     * case; the store and the record may be null.
     */
    private fun cleanupFiles() {
        TraceLogger.log("cleanupFiles SubmissionViewModel")
        cleanUploadFilesUseCase(
            telriRenStore,
            storedResponseUpload,
            state.value.mediaFiles
        )
    }

    /**
     * Returns false when there is no pending response. Otherwise it clears the failure, the
     * pending response and the result, then returns true.
     */
    fun retryUpload(): Boolean {
        return pendingResponse?.let {
            launchSetState { copy(uploadFailure = null) }
            try {
                pendingResponse = null
                launchSetState { copy(uploadResult = Uninitialized) }
                return true
            } catch (e: Exception) {
                return false
            }
        } ?: false
    }

    /**
     * The worker id is written to the repository in a coroutine, while the in-memory copy is
     * updated straight away. onUploadInitiated, which runs next, can therefore read the worker id
     * without waiting for the write.
     */
    private fun storeWorkerId(id: Long, workerId: UUID) {
        viewModelScope.launch {
            storedResponseUploadsRepository
                .setUploadWorkerId(id, workerId)
        }

        storedResponseUpload =
            storedResponseUpload?.copy(id = id, workerId = workerId.toString())
    }

    /**
     * Runs in viewModelScope, so the call is cancelled if the view model is cleared.
     */
    fun createShareLink(videoResponseId: String?, title: String?, requestedAs: NavigationSource) {
        viewModelScope.launch {
            shareLinkUseCase.execute(
                responseId = videoResponseId,
                title = title,
                requestedAs = requestedAs
            )
        }
    }

    fun getInputFieldState(): InputFieldState {
        return inputFieldState
    }

    fun getShareState(): SharedFlow<ShareState2> {
        return shareStateFlow
    }

    fun getStoredResponseUploadsRepository(): StoredResponseUploadsRepository {
        return storedResponseUploadsRepository
    }

    fun getProgress(): SharedFlow<Float> {
        return progressFlow
    }

    fun getUserRepository(): UserRepository {
        return userRepository
    }

    fun reloadUser() {
        fetchUser()
    }

    /**
     * The latest value from the BACKGROUND_UPLOAD observer, false until it first reports.
     */
    fun isBackgroundUploadEnabled(): Boolean {
        return backgroundUploadEnabled
    }

    fun getCanPostEnabled(): Boolean {
        return canPostEnabled
    }

    /**
     * Sets initialized to false, then takes the group id from group-aware or topic-aware entry
     * points; -1 means there is no group. A failed group lookup leaves the group null. The topic
     * comes from topic-aware or comment entry points. The full state is then written with
     * initialized set to true, and the user is fetched last.
     */
    fun initialize(
        videoFile: File?,
        selfieFile: File?,
        showDisplayName: Boolean,
        displayName: String,
        response: ResponseV5?,
        canDeleteScreenRecording: Boolean,
        isLinkAllowed: Boolean,
        recorderEntryPoint: RecorderEntryPoint,
        userData: UserData?
    ): Job {
        return viewModelScope.launch {
            launchSetState { copy(initialized = false) }

            val divId = when (recorderEntryPoint) {
                is RecorderEntryPoint.GROUP_AWARE -> recorderEntryPoint.groupId
                is RecorderEntryPoint.TOPIC_AWARE -> recorderEntryPoint.groupId
                else -> -1L
            }

            val groupEntity = if (divId != -1L) {
                (getGroupUseCase(divId) as? Result2.Success2)?.value
            } else {
                null
            }

            // A group-aware entry into a group with exactly one topic selects that topic
            // automatically. With a topicCount of 2 the user has to choose.
            if (recorderEntryPoint is RecorderEntryPoint.GROUP_AWARE && groupEntity != null && groupEntity.topicCount == 1) {
                autoSelectTopic(groupEntity.id)
            }

            launchSetState { copy(group = groupEntity) }

            // Kept for createStoredResponse, which reads the canvas token from it.
            this@SubmissionViewModel.userData = userData

            val displayNameState = InputFieldState(displayName, StringResources.displayNameHint, null)
            val topic = when (recorderEntryPoint) {
                is RecorderEntryPoint.TOPIC_AWARE -> recorderEntryPoint.topic
                is RecorderEntryPoint.COMMENT -> recorderEntryPoint.topic
                else -> null
            }

            launchSetState {
                copy(
                    initialized = true,
                    videoFile = videoFile,
                    selfieFile = selfieFile,
                    response = response,
                    showDisplayName = showDisplayName,
                    displayNameFieldState = displayNameState,
                    topic = topic,
                    isLinkAllowed = isLinkAllowed,
                    entryPoint = recorderEntryPoint,
                    group = groupEntity
                )
            }

            fetchUser()
        }
    }

}
