/*
 * Drives the replies screen for one parent response: it loads and pages replies, records or
 * attaches media replies, creates text replies, edits existing ones, and moves the screen between
 * RepliesViewState variants (Idle, Empty, Initial, Ready, Censored, ReplyDraft, Pending) and
 * ResponseDeleteState confirmations. setInitialState has to run first, because the methods that
 * act on the screen read the current state through getTypedValueOrNull and return early when there
 * is none. Repository, use-case and ZenbelorClient calls send their results back into private
 * handlers such as onRepliesPageLoaded, addReply, replaceComment and showFilteredPhrases, which
 * build the next state. Pending media is tracked in the inherited storedResponseUpload and
 * progress values, and addReply or discardUpload clear them together with the local files.
 * Content-filter rejections from the server become censored character lists on Censored or
 * ReplyDraft states.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.api.ZenbelorClient
import com.zenbelor.core.consumption.GridRepository
import com.zenbelor.core.consumption.viewstate.ParentViewState
import com.zenbelor.core.consumption.viewstate.RepliesViewState
import com.zenbelor.core.consumption.viewstate.RepliesViewState.Censored
import com.zenbelor.core.consumption.viewstate.RepliesViewState.Empty
import com.zenbelor.core.consumption.viewstate.RepliesViewState.Idle
import com.zenbelor.core.consumption.viewstate.RepliesViewState.Initial
import com.zenbelor.core.consumption.viewstate.RepliesViewState.Pending
import com.zenbelor.core.consumption.viewstate.RepliesViewState.Ready
import com.zenbelor.core.consumption.viewstate.RepliesViewState.ReplyDraft
import com.zenbelor.core.consumption.viewstate.RepliesViewState.ReplyVisibility
import com.zenbelor.core.consumption.viewstate.ResponseViewState.ResponseDeleteState
import com.zenbelor.core.extension.getTypedValueOrNull
import com.zenbelor.core.extension.setTypedValue
import com.zenbelor.core.extension.toCommentState
import com.zenbelor.core.extension.toCommentStates
import com.zenbelor.core.recorder.RecorderActivity
import com.zenbelor.core.recorder.upload.FinalizeResponseUploadUseCase
import com.zenbelor.core.recorder.upload.StopInactiveUploaderUseCase
import com.zenbelor.core.recorder.upload.UploadProgressType
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.RecentGridRepository
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.CommentState
import com.zenbelor.model.ContentFilteringError
import com.zenbelor.model.CreateVideoRequest
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.DeviceMetadata
import com.zenbelor.model.EditCommentRequest
import com.zenbelor.model.ErrorEnvelope
import com.zenbelor.model.GridOwner
import com.zenbelor.model.Group
import com.zenbelor.model.Page
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.a_2
import io.reactivex.x_2
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.ErrorLogger
import retrofit2.HttpException
import schedulers.SchedulerProvider
import storage.MediaHelper
import usecase.GetStudentUseCase

/**
 * Holds the replies state machine on top of ParentViewModel. Handlers often change the current
 * state object in place and then pass that same object to mutableViewState.p again, instead of
 * building a copy.
 */
@Instrumented
class RepliesViewModel(
    private val stopInactiveUploaderUseCase: StopInactiveUploaderUseCase,
    private val storedResponseUploadsRepository: MediaHelper,
    private val finalizeResponseUploadUseCase: FinalizeResponseUploadUseCase,
    authRepository: RecentGridRepository,
    gridRepository: GridRepository,
    getStudentUseCase: GetStudentUseCase,
    zenbelorPreferences: AppPreferences,
    responseRepository: ResponseRepository,
    groupRepository: GroupRepository,
    topicRepository: TopicRepository,
    userRepository: UserRepository
) : ParentViewModel<RepliesViewState>(
    authRepository,
    gridRepository,
    getStudentUseCase,
    zenbelorPreferences,
    responseRepository,
    topicRepository,
    groupRepository,
    userRepository
) {

    /**
     * Passed as devicePlatform when submitNewReply creates a text-only reply.
     */
    private var deviceMetadata: DeviceMetadata? = null
    /**
     * Source for the next page of replies, taken from the last loaded Page. loadNextPage clears it
     * when it starts a load, so the same page is not requested twice, and onRepliesPageLoaded sets
     * it again.
     */
    private var nextPageSource: x_2<Page<ResponseV5>>? = null

    /**
     * Entry point for the screen. No state exists until the loadGroup callback runs, so actions
     * that need a state return early before then.
     */
    fun setInitialState(
        user: UserData?,
        parentResponse: ResponseV5,
        topic: Topic,
        gridId: Long,
        topics: List<Topic>
    ) {
        initializeUser(user, gridId)
        loadGroup(gridId) {
            // Grid admins start in EDUCATOR_PUBLIC and everyone else in STUDENT, which
            // toggleVisibility never leaves. Idle starts with an empty replies list.
            this@RepliesViewModel.mutableViewState.p(
                Idle(
                    visibility = if (it.userGrid?.role?.isAdmin() == true) {
                        ReplyVisibility.EDUCATOR_PUBLIC
                    } else {
                        ReplyVisibility.STUDENT
                    },
                    parentResponse = parentResponse,
                    topic = topic,
                    replies = emptyList(),
                    group = it,
                    topics = topics
                )
            )
            // Loading after Idle is published matters: onRepliesPageLoaded turns an Idle state
            // into Empty holding the first page, where any other state would merge the page into
            // its list.
            loadReplies(parentResponse)
        }
    }

    /**
     * Opens the recorder on the camera. Missing result fields fall back to zero progress and an
     * incomplete upload before onUploadResult chooses what to do.
     */
    fun recordReply() {
        val state = viewState.getTypedValueOrNull() ?: return

        runWhenAuthenticated {
            startRecording(
                group = state.group,
                topic = state.topic,
                parentResponse = state.parentResponse,
                viewState = state,
                shouldStartInGallery = false,
                onResult = { result ->
                    onUploadResult(
                        storedUpload = result?.storedUpload,
                        videoProgress = result?.videoProgress ?: 0f,
                        selfieProgress = result?.selfieProgress ?: 0f,
                        isUploadComplete = result?.isUploadComplete ?: false
                    )
                }
            )
        }
    }

    /**
     * Works like recordReply but opens the gallery, and it clears earlier progress before
     * starting.
     */
    fun attachReply() {
        val state = viewState.getTypedValueOrNull() ?: return
        resetProgress()

        runWhenAuthenticated {
            startRecording(
                group = state.group,
                topic = state.topic,
                parentResponse = state.parentResponse,
                viewState = state,
                shouldStartInGallery = true,
                onResult = ::onRecorderResult
            )
        }
    }

    /**
     * Handles the result for attachReply. When the topic allows text replies and
     * isTextReplyAllowed is true, the media is held in a Censored state so the user can add text
     * before sending; otherwise the reply is submitted at once through submitReply.
     */
    private fun onRecorderResult(result: RecorderActivity.ActivityResults.RecordingResult?) {
        val state = viewState.getTypedValueOrNull() ?: return

        when { state.topic.allowTextReplies && isTextReplyAllowed() -> {
            updateUploadProgress(
                uploadState = result?.storedUpload,
                selfieProgress = result?.selfieProgress ?: 0f,
                videoProgress = result?.videoProgress ?: 0f
            )
        }
            else -> submitReply(isUploadComplete = result?.isUploadComplete == true, storedUpload = result?.storedUpload)
        }
    }

    /**
     * Takes result values already unpacked by recordReply and uses the same branch as
     * onRecorderResult.
     */
    private fun onUploadResult(
        storedUpload: StoredResponseUpload?,
        videoProgress: Float,
        selfieProgress: Float,
        isUploadComplete: Boolean
    ) {
        val state = viewState.getTypedValueOrNull() ?: return

        when { state.topic.allowTextReplies && isTextReplyAllowed() -> {
            updateUploadProgress(
                uploadState = storedUpload,
                selfieProgress = selfieProgress,
                videoProgress = videoProgress
            )
        } else -> submitReply(isUploadComplete = isUploadComplete, storedUpload = storedUpload)
        }
    }

    /**
     * A complete upload, or no upload at all, goes to addReply(null), which reloads the list from
     * the server. A stored upload that is not complete is inserted locally through
     * publishUploadedReply.
     */
    private fun submitReply(isUploadComplete: Boolean, storedUpload: StoredResponseUpload?) {
        when {
            isUploadComplete || storedUpload == null -> addReply(parentResponse = null)
            else -> publishUploadedReply(upload = storedUpload)
        }
    }

    /**
     * Acts only in ReplyDraft. The draft is marked edited and its old censored characters are
     * cleared before the request, so a new rejection in showFilteredPhrases writes a fresh list.
     */
    fun submitEdit(comment: String) {
        val viewState = viewState.getTypedValueOrNull() as? ReplyDraft ?: return

        viewState.edited = true
        viewState.censoredCharacters = emptyList()
        viewState.text = comment
        mutableViewState.p(viewState)

        startEditComment(comment = comment, reply = viewState.reply)
    }

    /**
     * When the inherited failure flag is set, no request is sent. A Pending error state wraps the
     * current state instead, so restoreState can return to it.
     */
    fun createComment(comment: String) {
        val state = viewState.getTypedValueOrNull() ?: return

        when {
            isFailed() -> mutableViewState.p(
                Pending(
                    previousState = state,
                    hasTranscript = false,
                    hasError = true,
                    visibility = state.visibility,
                    parentResponse = state.parentResponse,
                    topic = state.topic,
                    replies = state.replies,
                    group = state.group,
                    topics = state.topics
                )
            )
            else -> {
                runWhenAuthenticated {
                    startCreateComment(comment)
                }
            }
        }
    }

    /**
     * Acts only in Censored. It removes the pending media (files on disk, the stored upload, the
     * inactive uploader, progress and the failure flag), then clears transcript so the state no
     * longer points at the deleted selfie file.
     */
    fun discardUpload() {
        val viewState = viewState.getTypedValueOrNull() as? Censored ?: return

        deleteLocalFiles()
        storedResponseUpload = null
        stopInactiveUploaderUseCase.stop()
        resetProgress()
        setFailed(false)

        mutableViewState.p(
            viewState.apply {
                transcript = null
            }
        )
    }

    /**
     * Undoes a Pending state by publishing the state it wrapped. In any other state it does
     * nothing.
     */
    fun restoreState() {
        val nextViewState = (
            viewState.getTypedValueOrNull() as? Pending
            )?.previousState ?: return

        mutableViewState.p(nextViewState)
    }

    /**
     * With isActive true, the reply is flagged as editing unless another reply already is; in that
     * case a discard confirmation for the open edit is shown, with shouldDismiss false. With
     * isActive false, a fresh ReplyDraft for the response is shown with no text and no censored
     * characters.
     */
    fun setEditing(
        response: ResponseV5,
        isActive: Boolean
    ) {
        val repliesViewState = viewState.getTypedValueOrNull() ?: return

        val newState = when {
            isActive -> {
                val alreadyEditing = repliesViewState.replies.find { it.editing }

                when {
                    alreadyEditing == null -> {
                        // The response has to be one of the listed replies, because the index is
                        // used as it is.
                        val index = repliesViewState.replies.indexOfFirst { it.comment.id == response.id }
                        val replies = repliesViewState.replies.toMutableList()
                        replies[index] = replies[index].copy(editing = true)
                        repliesViewState.replies = replies
                        repliesViewState
                    } else -> {
                        // type is null, so the confirmation is not tied to one reply. Choosing
                        // discard goes through onDiscardPressed with this state as nextState.
                        ResponseDeleteState(
                            type = null,
                            nextState = repliesViewState,
                            shouldDismiss = false,
                            initialized = false,
                            onCancelled = {},
                            onDeleted = { },
                            updateState = ::onDiscardPressed
                        )
                    }
                }
            }
            else -> ReplyDraft(
                censoredCharacters = emptyList(),
                text = null,
                reply = response,
                edited = false,
                visibility = repliesViewState.visibility,
                parentResponse = repliesViewState.parentResponse,
                topic = repliesViewState.topic,
                replies = repliesViewState.replies,
                group = repliesViewState.group,
                topics = repliesViewState.topics
            )
        }

        // setTypedValue is used here, as it is in each method of this class that can produce a
        // ResponseDeleteState.
        mutableViewState.setTypedValue(newState)
    }

    fun onCancelClicked(comment: String, reply: ResponseV5) {
        val state = viewState.getTypedValueOrNull() ?: return

        // Unchanged text: just leave edit mode for this reply
        if (comment == reply.text) {
            val replies = state.replies.toMutableList()
            val index = replies.indexOfFirst { it.comment.id == reply.id }
            replies[index] = replies[index].copy(editing = false)
            state.replies = replies
            mutableViewState.p(state)
            return
        }

        // Changed text asks for confirmation bound to this reply, with shouldDismiss true. The
        // unchanged current state is carried as nextState.
        mutableViewState.setTypedValue(
            ResponseDeleteState(
                type = reply,
                nextState = state,
                shouldDismiss = true,
                initialized = false,
                onCancelled = {},
                onDeleted = { },
                updateState = ::onDiscardPressed
            )
        )
    }

    /**
     * Copies the shared fields into Initial and drops any draft text, transcript or censored data
     * that the current variant held.
     */
    fun showReplies() {
        val viewState = this@RepliesViewModel.viewState.getTypedValueOrNull() ?: return

        mutableViewState.p(
            Initial(
                visibility = viewState.visibility,
                parentResponse = viewState.parentResponse,
                topic = viewState.topic,
                replies = viewState.replies,
                group = viewState.group,
                topics = viewState.topics
            )
        )
    }

    /**
     * Uses the same copy as showReplies, but into Empty.
     */
    fun showEmptyState() {
        val viewState = this@RepliesViewModel.viewState.getTypedValueOrNull() ?: return

        mutableViewState.p(
            Empty(
                visibility = viewState.visibility,
                parentResponse = viewState.parentResponse,
                topic = viewState.topic,
                replies = viewState.replies,
                group = viewState.group,
                topics = viewState.topics
            )
        )
    }

    fun toggleVisibility() {
        val state = viewState.getTypedValueOrNull() ?: return

        // Students always stay STUDENT, and educators switch between public and private.
        // EDUCATOR_PRIVATE later sets isPrivate in submitNewReply or privateComment in
        // submitTextReply.
        val newVisibility = when (state.visibility) {
            ReplyVisibility.STUDENT -> ReplyVisibility.STUDENT
            ReplyVisibility.EDUCATOR_PUBLIC -> ReplyVisibility.EDUCATOR_PRIVATE
            ReplyVisibility.EDUCATOR_PRIVATE -> ReplyVisibility.EDUCATOR_PUBLIC
        }

        mutableViewState.p(
            state.apply {
                visibility = newVisibility
            }
        )
    }

    /**
     * Removes the reply from the local list first. It then fetches the parent response again so
     * onResponseUploaded can put the fresh copy into the cache and the state. The reply has to be
     * in the list.
     */
    fun removeReply(response: ResponseV5) {
        val repliesViewState = viewState.getTypedValueOrNull() ?: return

        val updatedReplies = repliesViewState.replies.toMutableList()
        val index = updatedReplies.indexOfFirst { it.comment.id == response.id }
        updatedReplies.removeAt(index)

        mutableViewState.p(
            repliesViewState.apply {
                replies = updatedReplies
            }
        )

        val disposable = responseRepository
            .fetchResponse(repliesViewState.group.id, repliesViewState.parentResponse.id)
            .A(SchedulerProvider.io())
            .F(::onResponseUploaded, ErrorLogger::log)
        disposables.b(disposable)
    }

    /**
     * Chooses what closing the composer does. A ReplyDraft whose text equals the reply's saved
     * text goes straight to Empty. Other draft text is saved into the draft and a confirmation
     * with shouldDismiss true is shown. A Censored state with a transcript keeps the text and asks
     * before dropping the media. Typed text such as "hi" asks, with a new Censored state holding
     * it. An empty composer goes to Ready.
     */
    fun dismissComment(commentText: String, reopen: () -> Unit = {}) {
        val state = viewState.getTypedValueOrNull() ?: return

        mutableViewState.setTypedValue(
            when {
                state is ReplyDraft -> {
                    when (commentText) {
                        state.reply.text -> {
                            Empty(visibility = state.visibility,
                                parentResponse = state.parentResponse,
                                topic = state.topic,
                                replies = state.replies,
                                group = state.group,
                                topics = state.topics)
                        }

                        else -> ResponseDeleteState(
                            type = null,
                            nextState = state
                                .apply { this.text = commentText },
                            shouldDismiss = true,
                            initialized = false,
                            onCancelled = reopen,
                            onDeleted = { },
                            updateState = ::onDiscardPressed
                        )
                    }
                }
                // transcript is the selfie path set by updateUploadProgress, so a non-null value
                // means recorded media is still pending.
                state is Censored && state.transcript != null -> ResponseDeleteState(
                    type = null,
                    nextState = state
                        .apply { this.text = commentText },
                    shouldDismiss = false,
                    initialized = false,
                    onCancelled = reopen,
                    onDeleted = { },
                    updateState = ::onDiscardPressed
                )
                commentText.isNotEmpty() -> ResponseDeleteState(
                    type = null,
                    nextState = Censored(
                        censoredCharacters = emptyList(),
                        text = commentText,
                        transcript = null,
                        edited = false,
                        visibility = state.visibility,
                        parentResponse = state.parentResponse,
                        topic = state.topic,
                        replies = state.replies,
                        group = state.group,
                        topics = state.topics
                    ),
                    shouldDismiss = false,
                    initialized = false,
                    onCancelled = reopen,
                    onDeleted = { },
                    updateState = ::onDiscardPressed
                )
                else -> Ready(visibility = state.visibility,
                    parentResponse = state.parentResponse,
                    topic = state.topic,
                    replies = state.replies,
                    group = state.group,
                    topics = state.topics)
            }
        )
    }

    /**
     * Needs a saved nextPageSource, which is cleared even when nothing is loaded. Example: with 20
     * replies shown and a responseCount of 25, the page loads. With 25 of 25, nothing loads and
     * the source stays null, so later calls return early until another page result arrives.
     */
    fun loadNextPage() {
        val state = viewState.getTypedValueOrNull() ?: return
        var nextPage = nextPageSource ?: return

        nextPageSource = null

        if (state.replies.size < state.parentResponse.responseCount) {
            disposables.b(
                nextPage.A(SchedulerProvider.io())
                    .F(::onRepliesPageLoaded, ErrorLogger::log)
            )
        }
    }

    /**
     * Requests the first page again. onRepliesPageLoaded merges it into the current list rather
     * than replacing that list, unless the state is Idle.
     */
    fun refreshReplies() {
        val state = viewState.getTypedValueOrNull() ?: return
        loadReplies(state.parentResponse ?: return)
    }

    /**
     * Text replies are refused for password guest groups and whenever ltiToken is non-empty. With
     * no state the method also returns false.
     */
    fun isTextReplyAllowed(): Boolean {
        val state = viewState.getTypedValueOrNull() ?: return false

        return when {
            state.group.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_GUEST -> false
            !ltiToken.isNullOrEmpty() -> false
            else -> true
        }
    }

    /**
     * This is the update handler for each ResponseDeleteState built in this class. Discarding from
     * a ReplyDraft gives Empty, and discarding from Censored or Empty gives Ready. For any other
     * state nothing is published.
     */
    private fun onDiscardPressed(state: ParentViewState) {
        mutableViewState.p(
            when (state) {
                is ReplyDraft -> Empty(
                    visibility = state.visibility,
                    parentResponse = state.parentResponse,
                    topic = state.topic,
                    replies = state.replies,
                    group = state.group,
                    topics = state.topics
                )
                is Censored -> Ready(
                    visibility = state.visibility,
                    parentResponse = state.parentResponse,
                    topic = state.topic,
                    replies = state.replies,
                    group = state.group,
                    topics = state.topics
                )
                is Empty -> Ready(
                    visibility = state.visibility,
                    parentResponse = state.parentResponse,
                    topic = state.topic,
                    replies = state.replies,
                    group = state.group,
                    topics = state.topics
                )
                else -> null
            } ?: return
        )
    }

    /**
     * The fresh parent response replaces the cached copy under the topic id and becomes the
     * state's parentResponse. loadNextPage reads its responseCount.
     */
    override fun onResponseUploaded(response: ResponseV5) {
        val repliesState = viewState.getTypedValueOrNull() ?: return
        responseRepository.replaceCachedResponse(repliesState.topic.id, response)
        mutableViewState.p(repliesState.apply { this.parentResponse = response })
    }

    /**
     * Sets the educator flag on each loaded comment. It then either replaces Idle with Empty
     * holding only this page, or merges the page into the list. In a merge, distinctBy keeps the
     * first copy, so an existing entry wins: existing ids 1 and 2 plus page ids 2 and 3 give 1, 2
     * and 3, which are then sorted newest first.
     */
    private fun onRepliesPageLoaded(result: Page<ResponseV5>) {

        var repliesViewState = viewState.getTypedValueOrNull() ?: return

        val replies = buildCommentStates(
            group = repliesViewState.group,
            comments = result.items.toCommentStates()
        )
        val state = mutableViewState

        when (repliesViewState) {
            is Idle -> {
                repliesViewState = Empty(
                    visibility = repliesViewState.visibility,
                    parentResponse = repliesViewState.parentResponse,
                    topic = repliesViewState.topic,
                    replies = replies,
                    group = repliesViewState.group,
                    topics = repliesViewState.topics
                )
            }
            else -> {
                repliesViewState.replies = (repliesViewState.replies + replies)
                    .distinctBy { it.comment.id }
                    .sortedWith(CommentCreatedAtComparator())
            }
        }

        state.p(repliesViewState)

        // Saved after the state is published, for loadNextPage to use.
        nextPageSource = result.nextPage

    }

    /**
     * Requests the first page of replies for the response. Errors are only logged, and the state
     * is left as it was.
     */
    private fun loadReplies(response: ResponseV5) {
        val disposable = responseRepository.getReplies(response)
            .A(SchedulerProvider.io())
            .F(::onRepliesPageLoaded, ErrorLogger::log)
        disposables.b(disposable)
    }

    /**
     * Moves to a Censored state that holds the text, or reuses an existing Censored state with its
     * censored characters cleared. The text is then sent with the pending media when both an
     * upload and an upload session exist, and as a text-only reply otherwise.
     */
    private fun startCreateComment(text: String) {
        val state = viewState.getTypedValueOrNull() ?: return

        mutableViewState.p(when (state) {
            is Censored -> {
                state.censoredCharacters = emptyList()
                state
            }
            else -> Censored(
                censoredCharacters = emptyList(),
                text = text,
                transcript = null,
                edited = false,
                visibility = state.visibility,
                parentResponse = state.parentResponse,
                topic = state.topic,
                replies = state.replies,
                group = state.group,
                topics = state.topics
            )
        })

        when {
            storedResponseUpload != null &&
                    uploadSessionId != null -> submitTextReply(text)
            else -> submitNewReply(text = text)
        }
    }

    /**
     * Attaches the text and the privacy flag to the stored upload and saves it. It then finalizes
     * the upload using the id that the save returns, and watches that stored upload until it is
     * uploaded or rejected.
     */
    private fun submitTextReply(text: String) {
        val state = viewState.getTypedValueOrNull() as? Censored ?: return

        val upload = storedResponseUpload ?: return
        val uploadSessionId = uploadSessionId ?: return


        upload.comment = text
        upload.privateComment = state.visibility == ReplyVisibility.EDUCATOR_PRIVATE

        // edited true with no censored characters marks the submission as sent.
        // showFilteredPhrases sets edited back to false and fills the list if the text is
        // rejected.
        mutableViewState.p(
            state.apply {
                this.edited = true
                this.censoredCharacters = emptyList()
            }
        )

        val disposable = storedResponseUploadsRepository
            .save(upload)
            .F(
                { id ->
                    finalizeResponseUploadUseCase.finalizeUpload(
                        storedUploadId = id,
                        uploadSessionId = uploadSessionId,
                        isActive = true
                    )

                    disposables.b(
                        a_2.w(400, TimeUnit.MILLISECONDS)
                            .d(storedResponseUploadsRepository.observe(id = id))
                            .i(SchedulerProvider.io())
                            // Wait until the upload has finished or has been rejected
                            .x {
                                when {
                                    it.isUploaded -> true
                                    !it.error.isNullOrEmpty() -> true
                                    it.filteredCharacters.isNotEmpty() -> true
                                    else -> false
                                }
                            }
                            .e(ErrorLogger::log)
                            .q { updatedStoredResponse ->
                                when {
                                    // An uploaded response whose details are active reloads the
                                    // list through addReply(null); otherwise publishUploadedReply
                                    // inserts a local entry. Both progress types are then set to
                                    // 1.
                                    updatedStoredResponse.isUploaded -> {
                                        when {
                                            updatedStoredResponse.responseDetails.active == true -> addReply(parentResponse = null)
                                            else -> publishUploadedReply(upload = updatedStoredResponse)
                                        }
                                        updateUploadProgress(1f, UploadProgressType.SELFIE)
                                        updateUploadProgress(1f, UploadProgressType.VIDEO)
                                    }
                                    // A rejection passes the stored filteredCharacters to
                                    // showFilteredPhrases. An empty list there leads to the
                                    // Pending error state.
                                    updatedStoredResponse.error != null -> {
                                        showFilteredPhrases(updatedStoredResponse.filteredCharacters)
                                    }
                                }
                            }
                    )
                },
                ErrorLogger::log
            )

        disposables.b(disposable)
    }

    /**
     * Sends a text-only reply straight to the API. The request carries the parent id, the display
     * name, the student's email when known, ltiToken and the privacy flag. The created response is
     * unwrapped and inserted at the top by addReply, and failures go to handleCreateError.
     */
    private fun submitNewReply(text: String) {
        val state = viewState.getTypedValueOrNull() as? Censored ?: return

        mutableViewState.p(
            state.apply {
                this.edited = true
                this.censoredCharacters = emptyList()
            }
        )

        val student = student
        val properties = CreateVideoRequest(
            topicId = state.topic.id,
            parentId = state.parentResponse.id,
            userId = null,
            uploadSessionId = null,
            grade = null,
            multipleResponseCount = null,
            name = getUserDisplayName(),
            email = student?.email,
            pronounId = null,
            screenFilterId = null,
            uploadQuality = 0,
            uploadBandwidth = 0,
            ltiToken = ltiToken,
            devicePlatform = deviceMetadata,
            appVersion = "",
            text = text,
            isPrivate = state.visibility == ReplyVisibility.EDUCATOR_PRIVATE
        )
        val disposable = ZenbelorClient.getInstance()
            .createResponse(state.group.id, properties)
            .A(SchedulerProvider.io())
            .y(::extractResponse)
            .F(::addReply, ::handleCreateError)
        disposables.b(disposable)
    }

    /**
     * Unwraps the created response from its envelope so addReply receives a plain ResponseV5.
     */
    private fun extractResponse(
        it: DataEnvelope<ResponseV5>
    ): ResponseV5 {
        return it.data
    }

    /**
     * Shows recorded media in the composer: the selfie path becomes the Censored transcript,
     * either on the current Censored state or on a new one. With no state it returns before
     * storing the upload, so storedResponseUpload changes only once a state exists. Both progress
     * values go through the inherited per-type overload before the state is published.
     */
    private fun updateUploadProgress(
        uploadState: StoredResponseUpload?,
        selfieProgress: Float,
        videoProgress: Float
    ) {
        val state = viewState.getTypedValueOrNull()

        val viewState = when (state) {
            is Censored -> {
                state.transcript = uploadState?.selfieFilePath
                state
            }
            else -> state?.let {
                Censored(
                    censoredCharacters = emptyList(),
                    text = null,
                    transcript = uploadState?.selfieFilePath,
                    edited = false,
                    visibility = state.visibility,
                    parentResponse = state.parentResponse,
                    topic = state.topic,
                    replies = state.replies,
                    group = state.group,
                    topics = state.topics
                )
            }
        } ?: return

        this.storedResponseUpload = uploadState

        updateUploadProgress(selfieProgress, UploadProgressType.SELFIE)
        updateUploadProgress(videoProgress, UploadProgressType.VIDEO)

        mutableViewState.p(viewState)
    }

    /**
     * Public path for edits, also used by submitEdit. The request goes out only inside
     * runWhenAuthenticated.
     */
    fun startEditComment(
        comment: String,
        reply: ResponseV5
    ) {
        runWhenAuthenticated {
            editComment(comment = comment, reply = reply)
        }
    }

    /**
     * Sends the new text for the reply under its parent in the current group. Success goes to
     * replaceComment and failures go to handleEditError.
     */
    private fun editComment(
        comment: String,
        reply: ResponseV5
    ) {
        val repliesViewState = viewState.getTypedValueOrNull() ?: return

        val disposable = responseRepository
            .editResponse(
                groupId = repliesViewState.group.id,
                responseId = reply.id,
                parentId = reply.parentId,
                request = EditCommentRequest(commentValue = comment)
            )
            .A(SchedulerProvider.io())
            .F(
                ::replaceComment,
                { handleEditError(it) }
            )
        this.disposables.b(disposable)
    }

    /**
     * The returned reply replaces the entry with the same id after its educator flag is rebuilt. A
     * ReplyDraft is closed into Initial, and other states keep their variant with the updated
     * list.
     */
    private fun replaceComment(result: DataEnvelope<ResponseV5>) {
        val state = viewState.getTypedValueOrNull() ?: return

        val replacement = buildCommentStates(
            group = state.group,
            comments = listOf(result.data.toCommentState())
        ).first()
        val replies = state.replies.toMutableList()
        // The edited reply has to still be in the list, because its index is used as it is.
        replies[replies.indexOfFirst { it.comment.id == result.data.id }] = replacement

        mutableViewState.p(
            when (state) {
                is ReplyDraft -> Initial(
                    visibility = state.visibility,
                    parentResponse = state.parentResponse,
                    topic = state.topic,
                    replies = replies,
                    group = state.group,
                    topics = state.topics
                )
                else -> {
                    state.replies = replies
                    state
                }
            }
        )
    }

    /**
     * A null argument makes the server copy the source: the state goes to Empty and the first page
     * is loaded again. A non-null response is put at index 0 and the state becomes Initial. Both
     * paths then clear the upload, its files and the uploader, report the parent response through
     * onResponseChanged, and reset progress.
     */
    private fun addReply(parentResponse: ResponseV5?) {
        val viewState = this@RepliesViewModel.viewState.getTypedValueOrNull() ?: return

        when (parentResponse) {
            null -> {
                mutableViewState.p(
                    Empty(
                        visibility = viewState.visibility,
                        parentResponse = viewState.parentResponse,
                        topic = viewState.topic,
                        replies = viewState.replies,
                        group = viewState.group,
                        topics = viewState.topics
                    )
                )
                loadReplies(viewState.parentResponse)
            }
            else -> {
                val reply = buildCommentStates(
                    group = viewState.group,
                    comments = listOf(parentResponse.toCommentState())
                ).first()
                val repliesViewState = viewState.replies.toMutableList().apply {
                    add(0 ,reply)
                }
                mutableViewState.p(
                    Initial(
                        visibility = viewState.visibility,
                        parentResponse = viewState.parentResponse,
                        topic = viewState.topic,
                        replies = repliesViewState,
                        group = viewState.group,
                        topics = viewState.topics
                    )
                )
            }
        }

        this@RepliesViewModel.deleteLocalFiles()
        this@RepliesViewModel.storedResponseUpload = null
        this@RepliesViewModel.stopInactiveUploaderUseCase.stop()
        // viewState was read on entry, so this passes the parent response as it was before the
        // state changed above.
        this@RepliesViewModel.onResponseChanged(viewState.parentResponse)
        this@RepliesViewModel.resetProgress()
    }

    /**
     * Builds a ResponseV5 from the current date and the upload's active flag, with false when the
     * flag is unset. It passes that response to addReply, so it takes the insertion path rather
     * than the reload path.
     */
    private fun publishUploadedReply(upload: StoredResponseUpload) {
        addReply(ResponseV5(Date(), upload.responseDetails.active ?: false))
    }

    /**
     * Deletes the selfie file and the video file of the stored upload, if there is one, ignoring
     * the Boolean results of delete, and then drops the reference.
     */
    private fun deleteLocalFiles() {
        storedResponseUpload?.let { selfie ->
            File(selfie.selfieFilePath).delete()
            File(selfie.videoFilePath).delete()
        }
        storedResponseUpload = null
    }

    /**
     * Only Censored and ReplyDraft states can show a rejection; both get edited set back to false
     * and the filtered list stored. Example: a list of two values is stored and the same state is
     * published again, while an empty list wraps the state in Pending.
     */
    private fun showFilteredPhrases(filteredCharacters: List<Int>) {
        val state = viewState.getTypedValueOrNull() ?: return

        val updatedState = when (state) {
            is Censored -> {
                state.edited = false
                state.censoredCharacters = filteredCharacters
                state
            }
            is ReplyDraft -> {
                state.edited = false
                state.censoredCharacters = filteredCharacters
                state
            }
            else -> null
        } ?: return

        // Without filtered phrases the failure is shown as a pending error state
        mutableViewState.p(
            if (filteredCharacters.isEmpty()) {
                // hasTranscript is true only for a ReplyDraft, because updatedState is the same
                // object as state. hasError comes from the inherited failure flag.
                Pending(
                    previousState = state,
                    hasTranscript = updatedState is ReplyDraft,
                    hasError = isFailed(),
                    visibility = state.visibility,
                    parentResponse = state.parentResponse,
                    topic = state.topic,
                    replies = state.replies,
                    group = state.group,
                    topics = state.topics
                )
            } else {
                updatedState
            }
        )
    }

    /**
     * Logs each error, but only an HttpException changes the state. A 400 body is parsed as an
     * ErrorEnvelope of ContentFilteringError, and the hashes of its first text entry are shown, or
     * an empty list when there is no text entry. Any other HTTP status shows an empty list, which
     * becomes a Pending error.
     */
    private fun handleEditError(error: Throwable) {
        ErrorLogger.log(error)
        if (error is HttpException) {
            if (error.code() == 400) {
                val errorBody = error.response()?.errorBody()?.string()
                val envelope = GsonInstrumentation.fromJson<ErrorEnvelope<ContentFilteringError>>(
                    Gson(),
                    errorBody,
                    ContentFilteringErrorTypeToken().type
                )
                showFilteredPhrases(envelope.error.model.text?.firstOrNull()?.hashes ?: emptyList())
            } else {
                showFilteredPhrases(emptyList())
            }
        }
    }

    /**
     * Parses the error the same way as handleEditError, using ErrorEnvelopeTypeToken for the same
     * envelope type. Errors that are not HttpException leave the state unchanged.
     */
    private fun handleCreateError(error: Throwable) {
        if (error is HttpException) {
            if (error.code() == 400) {
                val errorBody = error.response()?.errorBody()?.string()
                val envelope = GsonInstrumentation.fromJson<ErrorEnvelope<ContentFilteringError>>(
                    Gson(),
                    errorBody,
                    ErrorEnvelopeTypeToken().type
                )
                showFilteredPhrases(envelope.error.model.text?.firstOrNull()?.hashes ?: emptyList())
            } else {
                showFilteredPhrases(emptyList())
            }
        }
    }

    /**
     * A comment counts as from an educator when its author is a group user whose role is anything
     * other than MEMBER. Example: user 5 as MEMBER and user 9 with another role give userIds [9],
     * so only comments by user 9 get isEducator true.
     */
    private fun buildCommentStates(
        group: Group,
        comments: List<CommentState>
    ): List<CommentState> {
        val userIds = group.users
            .filterNot { it.role == GridOwner.Role.MEMBER }
            .map { it.id }

        return comments.map { it.copy(isEducator = it.comment.userId in userIds) }
    }

    // Orders replies newest first
    private class CommentCreatedAtComparator<T> : Comparator<T> {
        /**
         * Both arguments are cast to CommentState, so this comparator only works on CommentState
         * lists. The arguments are swapped in compareValues to reverse the natural order of
         * createdAt.
         */
        override fun compare(p0: T, p1: T): Int {
            return compareValues(
                (p1 as CommentState).comment.createdAt,
                (p0 as CommentState).comment.createdAt
            )
        }
    }

    /**
     * A TypeToken subclass keeps the generic envelope type available to Gson at runtime, which a
     * plain class literal would lose to erasure.
     */
    private class ErrorEnvelopeTypeToken
        : TypeToken<ErrorEnvelope<ContentFilteringError>>()

    /**
     * Describes the same type as ErrorEnvelopeTypeToken. The edit error path uses this one.
     */
    private class ContentFilteringErrorTypeToken
        : TypeToken<ErrorEnvelope<ContentFilteringError>>()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }
}
