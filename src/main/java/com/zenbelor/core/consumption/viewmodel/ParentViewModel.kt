/*
 * Base view model for screens that load a group, its topics and responses through repositories and
 * publish one view state of type T. Asynchronous calls are chained onto SchedulerProvider.ui().
 * Their results either feed caller callbacks or replace the view state. Many temporary states
 * (delete prompts, upload results, auth prompts, errors) carry a previousState, and the retry and
 * dismiss methods restore it. setInitialState is meant to run first because it stores userData and
 * settles the auth state that runWhenAuthenticated later checks. Selfie and video upload progress
 * are merged into one progress stream.
 */
package com.zenbelor.core.consumption.viewmodel

import usecase.GetStudentUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recording.state.IdTopicsState
import app.recording.state.RecordingFlowState
import com.zenbelor.api.ZenbelorClient
import com.zenbelor.core.consumption.GridRepository
import com.zenbelor.core.extension.setTypedValue
import com.zenbelor.core.feed.PlaybackSettingsState.PlaybackSpeed
import com.zenbelor.core.recorder.RecorderActivity
import com.zenbelor.core.recorder.upload.UploadProgressType
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.RecentGridRepository
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.core.topic.view.FloatingNotificationButton
import com.zenbelor.core.topic.view.FloatingNotificationHandler
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.ZenbelorError
import com.zenbelor.model.Group
import com.zenbelor.model.LtiMessage
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Student
import com.zenbelor.model.Topic
import com.zenbelor.model.TopicAuthState
import com.zenbelor.model.User
import com.zenbelor.model.UserData
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import logging.ErrorLogger

/**
 * T is the screen's view-state type. Subclasses supply onResponseUploadedAbstract, which
 * reloadResponse calls with the refreshed response.
 */
abstract class ParentViewModel<T : IdTopicsState>(
    protected val authRepository: RecentGridRepository,
    protected val gridRepository: GridRepository,
    private val getStudentUseCase: GetStudentUseCase,
    protected val zenbelorPreferences: AppPreferences,
    protected val responseRepository: ResponseRepository,
    protected val topicRepository: TopicRepository,
    val groupRepository: GroupRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Anyone can read this, but only this class and its subclasses can assign it.
     */
    var storedResponseUpload: StoredResponseUpload? = null
        protected set
    /**
     * Assigned by launchRecorder each time a recording flow starts.
     */
    var uploadSessionId: String? = null
        private set
    /**
     * Copied from userData in setInitialState when the user data carries an LTI token.
     */
    protected var ltiToken: String? = null

    var student: Student? = null
        private set
    var userData: UserData? = null
        private set
    /**
     * Assigned only by storeGroup after loadGroupById succeeds. requestAuthForCreateResponse reads
     * it, so reaching that method before any group has loaded throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var group: Group
    /**
     * Latest fraction reported for each upload part. updateUploadProgress averages the two into
     * progressState.
     */
    private var selfieProgress: Float = 0f
    private var videoProgress: Float = 0f
    /**
     * Set to true by onUploadFailed. Nothing in this class sets it back to false.
     */
    protected var failed: Boolean = false
    val disposables = CompositeDisposable()
    /**
     * Starts as Pending, so the first runWhenAuthenticated goes through the student lookup in
     * ensureAuthenticated.
     */
    private var authState: TopicAuthState = TopicAuthState.Pending
    private val progressState = MutableLiveData<Float>()
    private val playbackSpeedState = MutableLiveData<PlaybackSpeed>()
    /**
     * Taken from FloatingNotificationHandler.instance, so showFloatingNotification writes into
     * that handler's content and not into a field owned by this view model.
     */
    private val floatingButtonState = FloatingNotificationHandler.instance.newContent
    private val floatingButtonLiveData: LiveData<FloatingNotificationButton.DataHolder> =
        floatingButtonState

    /**
     * Subclasses and this class write here. Observers only see the read-only viewState.
     */
    protected val mutableViewState = MutableLiveData<T>()

    abstract fun onResponseUploadedAbstract(response: ResponseV5)

    /**
     * Seeds the playback speed from the stored preference so observers get a value before any
     * setPlaybackSpeed call.
     */
    init {
        playbackSpeedState.p(PlaybackSpeed.fromSpeed(zenbelorPreferences.getPlaybackSpeed()))
    }

    override fun onCleared() {
        super.onCleared()
        dismissFloatingNotification()
        disposables.d()
    }

    /**
     * When not yet authenticated, this asks authRepository for the student. On success it marks
     * the state Authenticated and runs the action. On failure it hands the previous view state to
     * onAuthError, so the auth prompt can later restore it.
     */
    private fun ensureAuthenticated(previousViewState: T, onAuthenticated: () -> Unit) {
        if (authState is TopicAuthState.Authenticated)
            onAuthenticated()
        else {
            disposables.b(
                authRepository.student
                    .A(SchedulerProvider.ui())
                    .subscribe({
                        this.onAuthenticated(onAuthenticated, it)
                    }) { error ->
                        onAuthError(
                            error,
                            previousViewState,
                            onAuthenticated
                        )
                    }
            )
        }
    }

    /**
     * storeGroup runs in doOnSuccess before onGroupLoaded, so the group field is already set when
     * the callback runs. On failure the view state becomes a ReturnState wrapping the current
     * state.
     */
    protected fun loadGroupById(
        identifier: Long,
        onGroupLoaded: (grid: Group) -> Unit
    ) {
        disposables.b(
            groupRepository.getGroup(identifier)
                .A(SchedulerProvider.ui())
                .doOnSuccess { storeGroup(it) }
                .subscribe({ group -> onGroupLoaded(group) }) { onGroupLoadError(it) }
        )
    }

    /**
     * A failed load replaces the view state with an ExitState that wraps the current state. The
     * callback is not called.
     */
    fun loadTopicById(
        topicId: Long,
        gridId: Long,
        onTopicLoaded: (topic: Topic) -> Unit
    ) {
        disposables.b(
            topicRepository.getTopic(topicId, gridId)
                .A(SchedulerProvider.ui())
                .subscribe(
                    { topic -> onTopicLoaded(topic) },
                    { onTopicLoadError(it) }
                )
        )
    }

    fun loadTopic(
        topic: Topic,
        onTopicLoaded: (topic: Topic) -> Unit
    ) = loadTopicById(
        topicId = topic.id,
        gridId = topic.gridId,
        onTopicLoaded = onTopicLoaded
    )

    /**
     * The cache wins unless it is empty or forceRefresh is set. For example, with 5 cached
     * responses and forceRefresh false, the callback gets those 5 at once and offset is ignored.
     * Network errors are only logged, and the callback is not called.
     */
    protected fun loadResponses(
        offset: Long,
        topicId: Long,
        forceRefresh: Boolean = false,
        onResponsesLoaded: (responses: List<ResponseV5>) -> Unit
    ) {
        val cached = responseRepository.getCachedResponses(topicId)
        if (cached.isEmpty() || forceRefresh)
            disposables.b(
                responseRepository.loadResponses2(offset, topicId)
                    .A(SchedulerProvider.ui())
                    .subscribe(onResponsesLoaded, this::logWarning)
            )
        else
            onResponsesLoaded(cached)

    }

    /**
     * Fetches the next page only when the cache holds fewer responses than the topic's total. For
     * example, 20 cached of 35 triggers a fetch, while 35 of 35 does nothing and never calls the
     * callback.
     */
    fun loadResponsesIfIncomplete(
        topic: Topic,
        onResponsesLoaded: (responses: List<ResponseV5>) -> Unit
    ) {
        try {
            val cached = responseRepository.getCachedResponses(topic.id)
            if (cached.size < topic.totalResponseCount)
                fetchTopicResponses(topic, onResponsesLoaded)

        } catch (e: ClassCastException) {

        }
    }

    private fun logWarning(throwable: Throwable) {
        ErrorLogger.logWarning(throwable)
    }

    private fun fetchTopicResponses(
        topic: Topic,
        onResponsesLoaded: (responses: List<ResponseV5>) -> Unit
    ) {
        disposables.b(
            responseRepository.loadNextPage(topic.id)
                .A(SchedulerProvider.ui())
                .subscribe(onResponsesLoaded, this::logWarning)
        )
    }

    /**
     * The session id is the current time in milliseconds as a string, so two launches in the same
     * millisecond share an id. The posted UploadResultState keeps the previous state and onResult,
     * and onRecordingResult later uses both.
     */
    protected fun launchRecorder(
        group: Group,
        topic: Topic,
        response: ResponseV5?,
        previousViewState: T,
        isReply: Boolean,
        onResult: (RecorderActivity.ActivityResults.RecordingResult) -> Unit
    ) {
        val sessionId = System.currentTimeMillis().toString()
        uploadSessionId = sessionId
        mutableViewState.setTypedValue(
            RecordingFlowState.UploadResultState(response, isReply, group, topic, sessionId, userData, previousViewState, onResult)
        )
    }

    /**
     * Only SELFIE and VIDEO update a part. Other types still recompute the average. For example,
     * selfie 0.6 and video 0.2 give a total of 0.4.
     */
    fun updateUploadProgress(pProgress: Float, uploadProgressType: UploadProgressType) {
        ErrorLogger.logDebug("PROGRESS ${uploadProgressType.name} $pProgress")
        when (uploadProgressType) {
            UploadProgressType.SELFIE -> selfieProgress = pProgress
            UploadProgressType.VIDEO -> videoProgress = pProgress
            else -> {
            }
        }
        val totalProgress = ((selfieProgress + videoProgress) / 2)
        // A new total is published only if it exceeds the current value, so the progress shown
        // never moves backwards until resetProgress sets it to 0.
        if (totalProgress > ((progressState.value ?: 0f)))
            progressState.p((selfieProgress + videoProgress) / 2)
    }

    fun resetProgress() {
        selfieProgress = 0f
        videoProgress = 0f
        progressState.p(0f)
    }

    /**
     * Pushes both parts and the published progress to 1 so the bar reads complete, then marks the
     * upload as failed.
     */
    fun onUploadFailed(throwable: Throwable) {
        selfieProgress = 1f
        videoProgress = 1f
        progressState.p(1f)
        failed = true
        ErrorLogger.logError(throwable)
    }

    /**
     * The state is set before the action runs, so later runWhenAuthenticated calls skip the
     * lookup.
     */
    private fun onAuthenticated(
        onAuthenticated: () -> Unit,
        student: Student
    ) {
        authState = TopicAuthState.Authenticated
        onAuthenticated()
    }

    /**
     * Keeps the handler's current student id in step with the stored student. A null student
     * clears both.
     */
    private fun updateStudent(student: Student?) {
        FloatingNotificationHandler.instance.currentStudentId = student?.id
        this.student = student
    }

    /**
     * Starts two independent requests. The student lookup either marks the user authenticated or
     * falls back to onInitialStateError. An LTI token also fetches an LTI message whose payload
     * replaces the student. Both paths call updateStudent, so whichever finishes last decides the
     * stored student.
     */
    fun setInitialState(
        userData: UserData?,
        groupId: Long
    ) {
        this.userData = userData
        disposables.b(
            getStudentUseCase.get()
                .A(SchedulerProvider.ui())
                .subscribe(this::onStudentAuthenticated) { error -> onInitialStateError(error, groupId) }
        )

        userData?.ltiToken?.let { token ->
            ltiToken = token
            disposables.b(
                ZenbelorClient.getInstance()
                    .getLtiMessage(token)
                    .A(SchedulerProvider.ui())
                    .subscribe(this::applyLtiPayload,
                        ErrorLogger::logError)
            )
        }
    }

    private fun onStudentAuthenticated(student: Student) {
        updateStudent(student)
        authState = TopicAuthState.Authenticated
    }

    fun refreshPlaybackSpeed() {
        playbackSpeedState.p(PlaybackSpeed.fromSpeed(zenbelorPreferences.getPlaybackSpeed()))
    }

    /**
     * Does nothing when there is no view state yet. Pending triggers a lookup first, Authenticated
     * runs immediately, and any other state shows the auth prompt.
     */
    protected fun runWhenAuthenticated(onAuthenticated: () -> Unit) {
        val viewState = this.viewState.value ?: return
        when (authState) {
            is TopicAuthState.Pending -> ensureAuthenticated(viewState, onAuthenticated)
            is TopicAuthState.Authenticated -> onAuthenticated()
            else -> requestAuthForCreateResponse(previousState = viewState, onAuthenticated = onAuthenticated)
        }
    }

    /**
     * Depends on group having been stored by a successful loadGroupById. The chosen state keeps
     * previousState and onAuthenticated so the flow can resume or be restored.
     */
    private fun requestAuthForCreateResponse(
        isAuthError: Boolean = false,
        error: Throwable? = null,
        previousState: T,
        onAuthenticated: () -> Unit
    ) {
        val group = group
        // Guest groups get an AuthRequiredState prompt. All other groups get an AuthErrorState,
        // which carries the error only when it is a ZenbelorError.
        if (group.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_GUEST)
            mutableViewState.setTypedValue(RecordingFlowState.AuthRequiredState(group, isAuthError, previousState, onAuthenticated))
        else {
            if (error is ZenbelorError)
                mutableViewState.setTypedValue(RecordingFlowState.AuthErrorState(group, isAuthError, previousState, onAuthenticated, error))
            else
                mutableViewState.setTypedValue(RecordingFlowState.AuthErrorState(group, isAuthError, previousState, onAuthenticated))
        }
    }

    /**
     * Does nothing when the envelope has no data or no payload. Otherwise it builds the student
     * only from the LTI name and email fields.
     */
    private fun applyLtiPayload(envelope: DataEnvelope<LtiMessage>) {
        envelope.data?.payload?.let { payload ->
            updateStudent(
                Student(
                    firstName = payload.lisPersonNameGiven,
                    lastName = payload.lisPersonNameFamily,
                    displayName = payload.lisPersonNameFull,
                    email = payload.lisPersonContactEmailPrimary
                )
            )
        }
    }

    /**
     * Guest, password and PLN access groups require authentication, and every other access type
     * counts as authenticated. If the group load also fails, authState stays Pending and the view
     * state becomes a ReturnState.
     */
    private fun onInitialStateError(error: Throwable, groupId: Long) {
        ErrorLogger.logError(error)
        loadGroupById(groupId) { group ->
            authState = when (group.accessControl) {
                AccessControlType.ACCESS_CONTROL_TYPE_GUEST,
                AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_PLN,
                AccessControlType.ACCESS_CONTROL_TYPE_PLN -> TopicAuthState.AuthenticationRequired
                else -> TopicAuthState.Authenticated
            }
        }
    }

    /**
     * Setting AuthenticationRequired makes later runWhenAuthenticated calls go straight to the
     * prompt instead of retrying the lookup.
     */
    private fun onAuthError(error: Throwable, previousViewState: T, onAuthenticated: () -> Unit) {
        error.printStackTrace()
        authState = TopicAuthState.AuthenticationRequired
        requestAuthForCreateResponse(true, previousState = previousViewState, onAuthenticated = onAuthenticated)
    }

    /**
     * Persists the speed before publishing it, so refreshPlaybackSpeed reads back the same value
     * later.
     */
    fun setPlaybackSpeed(playbackSpeed: PlaybackSpeed) {
        zenbelorPreferences.setPlaybackSpeed(playbackSpeed.speed)
        playbackSpeedState.p(playbackSpeed)
    }

    /**
     * Like the other retry methods, this restores previousState only when the current state has
     * the matching type. Any other state is left unchanged.
     */
    fun retryTopicLoad() {
        when (val state = viewState.value) {
            is RecordingFlowState.MessageState -> mutableViewState.setTypedValue(state.previousState)
        }
    }

    fun retryFailedResponse() {
        when (val state = viewState.value) {
            is RecordingFlowState.AuthErrorState -> mutableViewState.setTypedValue(state.previousState)
        }
    }

    fun dismissFloatingNotification() {
        FloatingNotificationHandler.instance.disconnect()
    }

    fun saveResponse(response: ResponseV5) {
        disposables.b(
            responseRepository.unlikeResponse(response)
                .subscribe({ onResponseSaveDone() }, ErrorLogger::logError)
        )
    }

    private fun onResponseSaveDone() {

    }


    /**
     * Branches on the repository's like state. A liked response is only changed locally, with no
     * request. Otherwise likeResponse is called and its errors are logged.
     */
    fun removeResponse(response: ResponseV5) {
        val liked = checkResponse(response).isLiked()
        if (liked)
            responseRepository.unlikeLocally(response)
        else
            disposables.b(
                responseRepository.likeResponse(response).subscribe(
                    { onResponseRemoved() },
                    ErrorLogger::logError
                )
            )
    }

    fun checkResponse(response: ResponseV5) = responseRepository.getLikeState(response)


    private fun onResponseRemoved() {

    }

    /**
     * The refreshed response goes to the subclass through onResponseUploadedAbstract. Errors are
     * only logged.
     */
    fun reloadResponse(response: ResponseV5) {
        disposables.b(
            responseRepository.refreshResponse(response)
                .A(SchedulerProvider.ui())
                .subscribe(this::onResponseUploadedAbstract, ErrorLogger::logError)
        )
    }

    /**
     * Both outcome handlers act only while the view state is still a ResponseDeleteState. If the
     * screen has moved on, the result is dropped, including the onResponseDeleted callback.
     */
    fun deleteResponse(response: ResponseV5, onResponseDeleted: (response: ResponseV5) -> Unit) {
        disposables.b(
            responseRepository.deleteResponse(response)
                .A(SchedulerProvider.ui())
                .subscribe(
                    { onDeleteSuccess(response, onResponseDeleted) },
                    { onDeleteError(it) }
                )
        )
    }

    /**
     * The flag is true only for a top-level response. For example, a parentId of 0 gives true,
     * while a parentId of 42 or a null response gives false.
     */
    private fun onDeleteError(error: Throwable) {
        val viewState = this.viewState.value as? RecordingFlowState.ResponseDeleteState ?: return
        ErrorLogger.logError(error)
        mutableViewState.setTypedValue(
            RecordingFlowState.ToggledState(viewState.previousState, viewState.response?.parentId == 0L)
        )
    }

    /**
     * The previous state is restored before the caller's callback runs.
     */
    private fun onDeleteSuccess(response: ResponseV5, onResponseDeleted: (response: ResponseV5) -> Unit) {
        val viewState = this.viewState.value as? RecordingFlowState.ResponseDeleteState ?: return
        mutableViewState.setTypedValue(viewState.previousState)
        onResponseDeleted(response)
    }

    /**
     * Only shows the delete prompt by wrapping the current state. The actual deletion happens
     * through deleteResponse.
     */
    fun onDeleteResponseClicked(response: ResponseV5, onResponseDeleted: (response: ResponseV5) -> Unit) {
        val viewState = this.viewState.value ?: return
        mutableViewState.setTypedValue(RecordingFlowState.ResponseDeleteState(
                response,
                viewState,
                false,
                true,
                {},
                onResponseDeleted,
                {}
        ))
    }

    /**
     * autoPlayEnabled observes this same closed-captions preference, so flipping it also changes
     * that stream.
     */
    fun toggleSetting() {
        zenbelorPreferences.setClosedCaptions(!zenbelorPreferences.isClosedCaptionsEnabled())
    }

    /**
     * Loads only when a non-null, non-empty access token exists. The loaded user reaches
     * onUserLoaded, which does nothing with it.
     */
    fun loadUserIfMissing() {
        userRepository.getAccessToken()?.let {
            if (it.isNotEmpty()) {
                disposables.b(
                    userRepository.loadUser(true)
                        .subscribe({ user -> onUserLoaded(user) },
                            { error -> logLoadError(error) }
                        )
                )
            }
        }
    }

    private fun onUserLoaded(user: User) {

    }

    private fun logLoadError(error: Throwable) {
        ErrorLogger.logError(error)
    }

    fun retryUpload() {
        when (val state = viewState.value) {
            is RecordingFlowState.ToggledState -> mutableViewState.setTypedValue(state.previousState)
        }
    }

    fun retryGuestAccess() {
        when (val state = viewState.value) {
            is RecordingFlowState.AuthRequiredState -> mutableViewState.setTypedValue(state.previousState)
        }
    }

    /**
     * Writes a CLICKED action for this response into the handler's shared content.
     */
    fun showFloatingNotification(response: ResponseV5) {
        floatingButtonState.p(FloatingNotificationButton.DataHolder(FloatingNotificationButton.Action.CLICKED, response = response))
    }

    fun showTopicNotification(topic: Topic) {
        FloatingNotificationHandler.instance.subscribeToTopic(topic)
    }

    fun showGroupNotification(grid: Group) {
        FloatingNotificationHandler.instance.subscribeToGrid(grid)
    }

    /**
     * Ignored unless an UploadResultState is showing. The previous state is restored before
     * onResult runs, so the callback sees the screen as it was before recording.
     */
    fun onRecordingResult(result: RecorderActivity.ActivityResults.RecordingResult) {
        val viewState = this.viewState.value as? RecordingFlowState.UploadResultState ?: return
        mutableViewState.setTypedValue(viewState.previousState)
        viewState.onResult(result)
    }

    /**
     * The ReturnState may wrap a null state when the load fails before any view state exists.
     */
    private fun onGroupLoadError(error: Throwable) {
        val viewState = this.viewState.value
        ErrorLogger.logError(error)
        mutableViewState.setTypedValue(RecordingFlowState.ReturnState(viewState))
    }

    /**
     * Like onGroupLoadError, but it wraps the current state in an ExitState instead.
     */
    private fun onTopicLoadError(error: Throwable) {
        val viewState = this.viewState.value
        ErrorLogger.logError(error)
        mutableViewState.setTypedValue(RecordingFlowState.ExitState(viewState))
    }

    private fun storeGroup(group: Group) {
        this.group = group
    }

    // Stored display name, falling back to the student's name
    val displayName: String
        get() {
            // For example, a stored value of "" falls back to the student's displayName, and with
            // no student the result is "".
            val storedName = zenbelorPreferences.getStoredDisplayName()
            val name = if (storedName.isNullOrEmpty()) student?.displayName else zenbelorPreferences.getStoredDisplayName()
            return name ?: ""
        }

    /**
     * Read-only view of mutableViewState. Every state change in this class goes through
     * setTypedValue on the mutable one.
     */
    val viewState: LiveData<T>
        get() = mutableViewState

    val progress: LiveData<Float>
        get() = progressState

    val playbackSpeed: LiveData<PlaybackSpeed>
        get() = playbackSpeedState

    val floatingButton: LiveData<FloatingNotificationButton.DataHolder>
        get() = floatingButtonLiveData

    /**
     * Backed by the closed-captions preference that toggleSetting flips.
     */
    val autoPlayEnabled: LiveData<Boolean>
        get() = zenbelorPreferences.observeClosedCaptions()

    /**
     * Dismisses only a pending delete prompt by restoring its previous state. Any other state is
     * left as is.
     */
    fun clearPendingError() {
        val viewState = this.viewState.value as? RecordingFlowState.ResponseDeleteState ?: return
        mutableViewState.setTypedValue(viewState.previousState)
    }
}
