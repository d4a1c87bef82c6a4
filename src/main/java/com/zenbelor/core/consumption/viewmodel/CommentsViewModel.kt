/*
 * Runs the comments screen for one response: it loads the response, its group and topic, then
 * pages of comments and their replies into a CommentsViewState held in the parent's view-state
 * LiveData. It also handles writing text or video comments, editing, replying and deleting, and it
 * applies live updates that arrive over a websocket channel for the topic. Most handlers read the
 * current state, change its comment list or swap in another CommentsViewState subtype, then set it
 * again so observers redraw. Methods that read the current state do nothing while it is null, so
 * setInitialState must run first. Paging state lives in nextCommentsPage and the channel
 * subscription lives in channelJob.
 */
package com.zenbelor.core.consumption.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.R
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.base.UseCaseResult
import com.zenbelor.core.cache.group.usecase.GetGroupFlowUseCase
import com.zenbelor.core.consumption.view.fragment.FeedFragment
import com.zenbelor.core.consumption.viewstate.CommentsViewState
import com.zenbelor.core.consumption.viewstate.CommentsViewState.CommentVisibility
import com.zenbelor.core.consumption.viewstate.ConsumptionViewState
import com.zenbelor.core.extension.canManage
import com.zenbelor.core.extension.channelName
import com.zenbelor.core.extension.currentValue
import com.zenbelor.core.extension.isReply
import com.zenbelor.core.extension.recorderTopic
import com.zenbelor.core.extension.setValueOnMainThread
import com.zenbelor.core.extension.studentEmail
import com.zenbelor.core.extension.studentName
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.group.feed.GroupFeedFragment
import com.zenbelor.core.recorder.RecorderActivity
import com.zenbelor.core.recorder.filemanager.OCFileManagerUseCase
import com.zenbelor.core.recorder.filemanager.OCStoreDirectories
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.recorder.upload.StopInactiveUploaderUseCase
import com.zenbelor.core.recorder.upload.worker.ObserveUploadUseCase
import com.zenbelor.core.recorder.upload.worker.ScheduleUploadUseCase
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.StudentRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.response.CommentsRepository
import com.zenbelor.core.repository.response.TopicResponseRepository
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.core.repository.upload.StoredResponseUploadsRepository
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.topic.usecase.TopicDetailUseCase
import com.zenbelor.core.util.CharacterOffsets
import com.zenbelor.core.websockets.WebSocketRepository
import com.zenbelor.model.CommentListItem
import com.zenbelor.model.ContentFilteringError
import com.zenbelor.model.CreateVideoRequest
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.DeviceMetadata
import com.zenbelor.model.EditCommentRequest
import com.zenbelor.model.ErrorEnvelope
import com.zenbelor.model.Flag
import com.zenbelor.model.IncludePagedResponse
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.UserData
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicDetailsParams
import com.zenbelor.model.websockets.ChannelEvent
import com.zenbelor.model.websockets.TopicChannelEvents
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import replies.GetRepliesPageUseCase
import retrofit2.HttpException
import com.zenbelor.core.consumption.viewstate.ViewState
import java.io.File
import java.util.Date
import kotlin.math.abs

/**
 * Six constructor dependencies go to ParentViewModel, which exposes them through accessors such as
 * responseRepository() and analytics(). The rest are kept privately for comments, uploads, files,
 * websockets, feature flags and replies.
 */
class CommentsViewModel(
    private val stopInactiveUploaderUseCase: StopInactiveUploaderUseCase,
    private val storedResponseUploadsRepository: StoredResponseUploadsRepository,
    zenbelorPreferences: ZenbelorPreferences,
    zenbelorAnalytics: ZenbelorAnalytics,
    topicResponseRepository: TopicResponseRepository,
    groupRepository: GroupRepository,
    topicRepository: TopicRepository,
    studentRepository: StudentRepository,
    private val scheduleUploadUseCase: ScheduleUploadUseCase,
    private val observeUploadUseCase: ObserveUploadUseCase,
    private val commentsRepository: CommentsRepository,
    private val ocFileManagerUseCase: OCFileManagerUseCase,
    private val webSocketRepo: WebSocketRepository,
    private val userRepository: UserRepository,
    private val getGroupFlowUseCase: GetGroupFlowUseCase,
    private val topicDetailUseCase: TopicDetailUseCase,
    private val featureRepository: FeatureRepository,
    private val getRepliesPageUseCase: GetRepliesPageUseCase
) : ParentViewModel<CommentsViewState>(
    zenbelorPreferences,
    topicResponseRepository,
    topicRepository,
    groupRepository,
    studentRepository,
    zenbelorAnalytics
) {
    /**
     * Destination id from the navigation that opened the screen; logCommentCreated compares it
     * with R.id.feedFragment to choose which fragment class is reported to analytics.
     */
    private var previousDestination: Int? = null
    /**
     * Next page of top-level comments to request. onCommentsLoaded sets it from the pagination
     * metadata, and onCommentsNearBottom clears it before loading. Null therefore means either no
     * known next page or a load already in flight, so repeated scroll callbacks cannot start
     * duplicate requests.
     */
    private var nextCommentsPage: Int? = null
    /**
     * Coroutine that collects websocket events for the topic channel; connectToChannel replaces it
     * and disconnectFromChannel cancels it.
     */
    private var channelJob: Job? = null
    /**
     * Id of the comment the screen was opened for. It is set only in setInitialState, and only
     * when a real comment id (not null and not -1) was passed.
     */
    var activeCommentId: Long? = null
        private set
    private var deviceMetadata: DeviceMetadata? = null
    /**
     * Mirrors the COMMENT_REPLIES flag; replyFeatureObserver is the only writer.
     */
    var isReplyFeatureEnabled = false
        private set
    private val _commentSubmitted = MutableLiveData<Boolean>()
    val commentSubmitted: LiveData<Boolean> = _commentSubmitted
    /**
     * Set to true when any step of setInitialState throws, so the UI can show a load failure
     * instead of waiting forever.
     */
    private val _loadFailed = MutableStateFlow(false)
    val loadFailed: StateFlow<Boolean> = _loadFailed
    /**
     * Registered in init and removed in onCleared, so the repository stops calling back into a
     * cleared ViewModel.
     */
    private val replyFeatureObserver = FeatureRepository.FeatureObserver(Flag.COMMENT_REPLIES) { enabled ->
        isReplyFeatureEnabled = enabled
    }

    init {
        viewModelScope.launch {
            featureRepository.addObserver(replyFeatureObserver)
        }
    }

    fun clearActiveCommentId() {
        activeCommentId = null
    }

    /**
     * Finds the comment with this id in the current state and returns its reply list. Loading and
     * Fail values built in loadMoreReplies carry the previous list, so invoke() still yields it
     * while a page loads or after one fails. Returns an empty list when there is no state, the
     * comment is not loaded, or no replies value exists.
     */
    private fun getReplies(commentId: Long): List<CommentListItem> {
        val curState: CommentsViewState? = viewState().currentValue()
        val message = curState?.commentData()?.find { comment ->
            comment.comment.id == commentId
        }
        return message?.replies?.invoke() ?: emptyList()
    }

    /**
     * Builds the first screen state and returns the launched Job. The order matters: the parent is
     * initialised, the response is resolved, and group and topic are fetched before the Success2
     * state is set. Comments are then loaded into that state, replies are opened for a deep-linked
     * reply, and finally the channel is connected. Any exception along the way becomes loadFailed
     * = true.
     */
    fun setInitialState(
        userData: UserData?,
        parentResponseId: Long,
        topicId: Long,
        groupId: Long,
        guest: Boolean,
        commentId: Long?,
        previousDestination: Int?
    ): Job = viewModelScope.launch {
        super.initialize(userData, guest, groupId)
        this@CommentsViewModel.previousDestination = previousDestination

        try {
            // When the fetched response is a reply, its parent is fetched instead, so the active
            // response is always the top-level one. parentResponseId then names a comment inside
            // it.
            var response = responseRepository().getResponse(parentResponseId, groupId)
            if (response.isReply()) {
                response = responseRepository().getResponse(response.parentId, groupId)
            }

            analytics().trackCommentsViewed(response.id)

            // A failed group lookup is rethrown so the outer catch reports it through loadFailed.
            val groupFlow = when (val groupResult = getGroupFlowUseCase.execute(groupId)) {
                is UseCaseResult.Failure -> throw groupResult.error
                is UseCaseResult.Success -> groupResult.data
            }
            // first() takes the group's current value once; later emissions of the flow are not
            // observed here.
            val group = groupFlow.first()

            // A null topic ends setup silently: no state is set and loadFailed is not emitted.
            val topicEntity = when (val topicResult = topicDetailUseCase.execute(TopicDetailsParams(groupId, topicId))) {
                is UseCaseResult.Failure -> throw topicResult.error
                is UseCaseResult.Success -> topicResult.data
            } ?: return@launch

            // Only group admins get educator visibility, starting as public. Everyone else gets
            // STUDENT, which onVisibilityToggled never changes.
            val visibility = if (group.userGrid?.role?.isAdmin() == true) {
                CommentVisibility.EDUCATOR_PUBLIC
            } else {
                CommentVisibility.STUDENT
            }

            // This must be set before loadComments, because onCommentsLoaded returns without
            // effect when there is no current state.
            mutableViewState().value = CommentsViewState.Success2(visibility, response, topicEntity, emptyList(), group)

            // -1 is treated the same as no comment id.
            if (commentId != null && commentId != -1L) {
                // Example: opened with parentResponseId 50, whose parent is response 10.
                // response.id is then 10, so activeCommentId becomes 50, the comment that holds
                // the target reply. If parentResponseId equals response.id, commentId itself is
                // used.
                activeCommentId = parentResponseId.takeIf { it != response.id } ?: commentId
            }

            // The first load asks for page 0; refreshes and reloads after posting ask for page 1.
            loadComments(groupId, topicId, response.id, 0)

            // The requested comment is a reply: open the replies of its parent comment
            if (response.id != parentResponseId) {
                // Runs after loadComments so the parent comment is already in commentData.
                // commentId is passed as the reply to scroll to when the replies open.
                if (commentId != null && commentId != -1L) {
                    viewState().value?.commentData()
                        ?.find { it.comment.id == parentResponseId }
                        ?.let { onToggleRepliesClicked(it.comment, commentId) }
                }
            }
            // force = true replaces any channel job left over from an earlier call.
            connectToChannel(true)
        } catch (e: Exception) {
            _loadFailed.emit(true)
        }
    }

    /**
     * Works only while editing an existing comment, which is the Reporting state created by
     * onEditCommentClicked. The same state object is changed in place and set again so observers
     * redraw with the loading flag on and old error ranges cleared.
     */
    fun onCommentEditSubmitted(comment: String) {
        val reporting = viewState().currentValue() as? CommentsViewState.Reporting ?: return

        reporting.setErrorRanges(emptyList())
        reporting.setLoading(true)
        reporting.setText(comment)
        mutableViewState().value = reporting
        submitCommentEdit(comment, reporting.editedComment())
    }

    /**
     * withStudent decides whether the lambda runs; the student argument is not used by the edit
     * request.
     */
    private fun submitCommentEdit(commentText: String, comment: ResponseV5) {
        withStudent { student ->
            editComment(commentText, comment)
        }
    }

    /**
     * Paused is produced by showCommentErrors when there are no error ranges to show. This puts
     * back the composer state that was wrapped inside it.
     */
    fun resumeFromPause() {
        val curState = viewState().currentValue() as? CommentsViewState.Paused ?: return
        mutableViewState().value = curState.previousState()
    }

    /**
     * Turns a page of comments into list items. canManage is checked against the current group,
     * and the avatar comes from the response's included users keyed by userId. A page with null
     * data returns before touching the state or nextCommentsPage.
     */
    private fun onCommentsLoaded(response: IncludePagedResponse<ResponseV5, ResponseInclude>) {
        val curState = viewState().currentValue() ?: return
        val users = response.included?.users ?: emptyMap()
        val itemModels = response.data?.map {
            CommentListItem(it, it.canManage(curState.group()), users[it.userId]?.imageUrl.toZenbelorImageUrl())
        } ?: return

        // The first page after setInitialState turns Success2 into an Error state that holds the
        // page. Later pages merge into the state already in place.
        val newState = when (curState) {
            is CommentsViewState.Success2 -> CommentsViewState.Error(
                curState.visibility(),
                curState.activeComment(),
                curState.topicMetadata(),
                itemModels,
                curState.group()
            )
            else -> {
                // distinctBy keeps the first occurrence, so items already loaded, with their reply
                // and visibility fields, win over the new copies. The merged list is sorted by
                // createdDate, then id. Example: existing [A at t1] plus page [A at t1, B at t0]
                // gives [B, A].
                val updatedItems = (curState.commentData() + itemModels)
                    .distinctBy { it.comment.id }
                    .sortedWith(compareBy({ it.comment.createdDate }) { it.comment.id })

                curState.setCommentData(updatedItems)
                curState
            }
        }
        mutableViewState().value = newState

        // Missing pagination metadata leaves null, which stops further paging from
        // onCommentsNearBottom.
        nextCommentsPage = response.metadata?.pagination?.let { it.currentPage + 1 }
    }

    /**
     * Stores the recording metadata first. The upload is attached to the composer when the topic
     * allows comments and canAttachVideo holds. Otherwise the recording is finished straight away.
     */
    private fun onRecorderResult(result: RecorderActivity.Companion.RecorderResult?, text: String?) {
        val state = viewState().currentValue() ?: return

        setRecordingMetadata(result?.recordingMetadata)

        if (state.topicMetadata().commentsEnabled && canAttachVideo()) {
            onVideoAttached(result?.upload, text)
        } else {
            // A null result counts as media not replaced.
            finishRecording(result != null && result.mediaReplaced, result?.upload)
        }
    }

    /**
     * Observes the stored upload with the given [storeResponseId] until it is uploaded or has failed.
     */
    private fun onUploadSuccess(storeResponseId: Long) {
        // Only terminal updates pass the filter: either uploaded or carrying an error. An upload
        // success adds the comment through onCommentCreated and fills the progress bar. An error
        // marks the filtered characters in the composer text. The subscription lives in
        // disposables() until onCleared.
        val disposable = storedResponseUploadsRepository.observeUpload(storeResponseId)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isUploaded || it.error != null }
            .subscribe { upload ->
                if (upload.isUploaded) {
                    onCommentCreated(upload = upload)
                    setUploadProgress(1f)
                } else if (upload.error != null) {
                    val failedChars = upload.filteredCharacters
                    showCommentErrors(findErrorRanges(failedChars))
                }
            }
        disposables().add(disposable)
    }

    /**
     * If the media was not replaced and an upload exists, a local response is built from it.
     * Otherwise onCommentCreated gets no comment, which takes the reload path in
     * handleCommentCreation or handleReplyCreation.
     */
    private fun finishRecording(mediaReplaced: Boolean, upload: StoredResponseUpload?) {
        if (!mediaReplaced && upload != null) {
            onStoredUploadComplete(upload)
        } else {
            onCommentCreated(upload = upload)
        }
    }

    private fun onStoredUploadComplete(upload: StoredResponseUpload) {
        // The local response carries the current time and whether the upload's response details
        // are active.
        val response = ResponseV5(Date(), upload.responseDetails.active == true)
        onCommentCreated(response)
    }

    /**
     * Educators toggle between public and private; STUDENT maps to itself. In Editing the typed
     * text is saved too, so the redraw does not lose it.
     */
    fun onVisibilityToggled(comment: String) {
        val curState = viewState().currentValue() ?: return
        val visibility = when (curState.visibility()) {
            CommentVisibility.STUDENT -> CommentVisibility.STUDENT
            CommentVisibility.EDUCATOR_PUBLIC -> CommentVisibility.EDUCATOR_PRIVATE
            CommentVisibility.EDUCATOR_PRIVATE -> CommentVisibility.EDUCATOR_PUBLIC
        }

        if (curState is CommentsViewState.Editing) {
            curState.setVisibility(visibility)
            curState.setText(comment)
        } else {
            curState.setVisibility(visibility)
        }

        mutableViewState().value = curState
    }

    fun canAttachVideo(): Boolean {
        // Attaching is allowed only when comments are not video-only and there is no response
        // title.
        return !isVideoOnlyComments() && responseTitle().isNullOrEmpty()
    }

    /**
     * With no comment object, as on the video path, it shows Loading2 and reloads page 1 from the
     * server. The merge in onCommentsLoaded then brings in the new comment. With a comment, that
     * comment is put at index 0 without re-sorting, and the current user's avatar is used.
     */
    private fun handleCommentCreation(comment: ResponseV5?): Job = viewModelScope.launch {
        val curState = viewState().currentValue() ?: return@launch
        if (comment == null) {
            mutableViewState().value = CommentsViewState.Loading2(
                curState.visibility(),
                curState.activeComment(),
                curState.topicMetadata(),
                curState.commentData(),
                curState.group()
            )
            loadComments(curState.group().id, curState.topicMetadata().id, curState.activeComment().id, 1)
            return@launch
        }

        val user = userRepository.getCurrentUser(false).invoke()
        val commentItem = CommentListItem(
            comment,
            comment.canManage(curState.group()),
            user?.imageUrl.toZenbelorImageUrl()
        )

        val updatedItems = curState.commentData().toMutableList().apply {
            add(0, commentItem)
        }

        mutableViewState().value = CommentsViewState.Loading2(
            curState.visibility(),
            curState.activeComment(),
            curState.topicMetadata(),
            updatedItems,
            curState.group()
        )
    }

    /**
     * Removes the deleted top-level comment by id and sets the same state object again.
     */
    private fun removeComment(response: ResponseV5) {
        val curState = viewState().currentValue() ?: return

        val updatedItems = curState.commentData().toMutableList()
        val targetIndex = updatedItems.indexOfFirst { it.comment.id == response.id }
        updatedItems.removeAt(targetIndex)

        curState.setCommentData(updatedItems)
        mutableViewState().value = curState
    }

    /**
     * Replaces a loaded comment while keeping its list-item fields such as replies and
     * permissions; comments that are not loaded are ignored. A Reporting state becomes Loading2,
     * which ends edit mode once the edited comment comes back.
     */
    private fun updateComment(response: ResponseV5) {
        val curState = viewState().currentValue() ?: return

        val existingItem = curState.commentData().firstOrNull { it.comment.id == response.id } ?: return
        val updatedItem = existingItem.copy(comment = response)

        val updatedItems = curState.commentData().toMutableList()
        val targetIndex = updatedItems.indexOfFirst { it.comment.id == response.id }
        updatedItems[targetIndex] = updatedItem

        val newState = when (curState) {
            is CommentsViewState.Reporting -> CommentsViewState.Loading2(
                curState.visibility(),
                curState.activeComment(),
                curState.topicMetadata(),
                updatedItems,
                curState.group()
            )
            else -> {
                curState.setCommentData(updatedItems)
                curState
            }
        }
        mutableViewState().value = newState
    }

    /**
     * Adds a new reply to its parent comment in the list.
     */
    private fun handleReplyCreation(reply: ResponseV5?): Job = viewModelScope.launch {
        val curState = viewState().currentValue() ?: return@launch
        // No reply object: the parent's count goes up by one and its replies are opened, then page
        // 1 of its replies is fetched so the server copy appears. Outside Replying nothing
        // changes.
        if (reply == null) {
            if (curState is CommentsViewState.Replying) {
                val updatedItems = curState.commentData().toMutableList()
                val targetIndex = updatedItems.indexOfFirst { it.comment.id == curState.replyingTo().id }
                    .takeIf { it != -1 }
                if (targetIndex != null) {
                    val commentItem = updatedItems[targetIndex]
                    val currentReplyCount = commentItem.comment.responseCount
                    updatedItems[targetIndex] = commentItem.copy(
                        comment = commentItem.comment.copy(responseCount = currentReplyCount + 1),
                        repliesVisible = true
                    )
                }
                mutableViewState().value = CommentsViewState.Loading2(
                    curState.visibility(),
                    curState.activeComment(),
                    curState.topicMetadata(),
                    updatedItems,
                    curState.group()
                )
                loadReplies(curState.replyingTo())
            }
            return@launch
        }

        val user = userRepository.getCurrentUser(false).invoke()
        val commentItem = CommentListItem(
            reply,
            reply.canManage(curState.group()),
            user?.imageUrl.toZenbelorImageUrl()
        )

        // Optimistically add the reply
        val replies = getReplies(reply.parentId).toMutableList()
        // Appended at the end, which matches the oldest-first order that loadMoreReplies sorts
        // replies into.
        replies.add(commentItem)

        val updatedItems = curState.commentData().toMutableList()
        // If the parent comment is not in the list, the items stay unchanged, but the state still
        // moves to Loading2.
        val targetIndex = updatedItems.indexOfFirst { it.comment.id == reply.parentId }.takeIf { it != -1 }
        if (targetIndex != null) {
            val parentItem = updatedItems[targetIndex]
            val currentReplyCount = parentItem.comment.responseCount
            updatedItems[targetIndex] = parentItem.copy(
                comment = parentItem.comment.copy(responseCount = currentReplyCount + 1),
                replies = Success(replies),
                repliesVisible = true
            )
        }
        mutableViewState().value = CommentsViewState.Loading2(
            curState.visibility(),
            curState.activeComment(),
            curState.topicMetadata(),
            updatedItems,
            curState.group()
        )
    }

    /**
     * The reply count goes down only when the parent's replies are loaded, because the reply is
     * removed from that loaded list in the same step. The state object is changed in place and set
     * again.
     */
    private fun removeReply(reply: ResponseV5) {
        val curState = viewState().currentValue() ?: return

        // Optimistically delete the reply
        val updatedItems = curState.commentData().toMutableList()
        val targetIndex = updatedItems.indexOfFirst { it.comment.id == reply.parentId }.takeIf { it != -1 }
        if (targetIndex != null) {
            val commentItem = updatedItems[targetIndex]
            val currentReplyCount = commentItem.comment.responseCount
            val replies = commentItem.replies.invoke()
            if (replies != null) {
                val updatedReplies = replies.toMutableList()
                updatedReplies.removeAt(updatedReplies.indexOfFirst { it.comment.id == reply.id })
                updatedItems[targetIndex] = commentItem.copy(
                    comment = commentItem.comment.copy(responseCount = currentReplyCount - 1),
                    replies = Success(updatedReplies),
                    repliesVisible = true
                )
            }
        }

        curState.setCommentData(updatedItems)
        mutableViewState().value = curState
    }

    /**
     * Replaces an edited reply inside its parent's loaded reply list and keeps that item's other
     * fields. As in updateComment, a Reporting state becomes Loading2 to leave edit mode.
     */
    private fun updateReply(reply: ResponseV5) {
        val curState = viewState().currentValue() ?: return

        val updatedItems = curState.commentData().toMutableList()
        val targetIndex = updatedItems.indexOfFirst { it.comment.id == reply.parentId }.takeIf { it != -1 }
        if (targetIndex != null) {
            val commentItem = updatedItems[targetIndex]
            val replies = commentItem.replies.invoke()
            if (replies != null) {
                val updatedReplies = replies.toMutableList()
                val updatedIndex = updatedReplies.indexOfFirst { it.comment.id == reply.id }
                updatedReplies[updatedIndex] = updatedReplies[updatedIndex].copy(comment = reply)

                updatedItems[targetIndex] = commentItem.copy(replies = Success(updatedReplies))
            }
        }

        val newState = when (curState) {
            is CommentsViewState.Reporting -> CommentsViewState.Loading2(
                curState.visibility(),
                curState.activeComment(),
                curState.topicMetadata(),
                updatedItems,
                curState.group()
            )
            else -> {
                curState.setCommentData(updatedItems)
                curState
            }
        }

        mutableViewState().value = newState
    }

    /**
     * Handles both websocket update events and the result of editComment. A response whose parent
     * is the active response is a top-level comment; anything else is treated as a reply. The
     * analytics flag is true for replies.
     */
    private fun handleResponseUpdateEvent(envelope: DataEnvelope<ResponseV5>) {
        val curState = viewState().currentValue() ?: return
        val isComment = envelope.data.parentId == curState.activeComment().id

        if (isComment) {
            updateComment(envelope.data)
        } else {
            updateReply(envelope.data)
        }

        analytics().trackCommentUpdated(envelope.data, !isComment)
    }

    /**
     * Without force, a running job is kept. Otherwise the old subscription is torn down and a new
     * one is started for the current topic. With no current state, nothing connects, but the old
     * job is still cancelled.
     */
    fun connectToChannel(force: Boolean = false) {
        val job = channelJob
        if (job != null && job.isActive && !force) return

        disconnectFromChannel()
        viewState().currentValue()?.topicMetadata()?.let { topic ->
            channelJob = viewModelScope.launch {
                // Every TopicChannelEvents value is subscribed. A null flow from subscribe ends
                // the job without collecting anything.
                @Suppress("UNCHECKED_CAST")
                webSocketRepo.subscribe(topic.channelName(), TopicChannelEvents.values() as Array<ChannelEvent>)
                    ?.collect { envelope ->
                        handleResponseUpdateEvent(envelope)
                    }
            }
        }
    }

    /**
     * The channel name comes from the current topic, so the unsubscribe is skipped when there is
     * no state.
     */
    fun disconnectFromChannel() {
        channelJob?.cancel()
        viewState().currentValue()?.topicMetadata()?.channelName()?.let {
            webSocketRepo.unsubscribe(it)
        }
    }

    fun onCreateCommentClicked(comment: String) {
        setRecording(false)
        withStudent { student ->
            createComment(comment)
        }
    }

    /**
     * Replying and Editing keep their own state object, so a reply target or an attached selfie
     * survives. Any other state opens a fresh Editing state that is already loading. The video
     * path is used only when both a stored upload and recording metadata exist.
     */
    private fun createComment(commentText: String) {
        val curState = viewState().currentValue() ?: return

        val newState = when (curState) {
            is CommentsViewState.Replying -> {
                curState.setErrorRanges(emptyList())
                curState.setText(commentText)
                curState.setLoading(true)
                curState
            }
            is CommentsViewState.Editing -> {
                curState.setErrorRanges(emptyList())
                curState.setText(commentText)
                curState.setLoading(true)
                curState
            }
            else -> CommentsViewState.Editing(
                emptyList(),
                commentText,
                null,
                true,
                curState.visibility(),
                curState.activeComment(),
                curState.topicMetadata(),
                curState.commentData(),
                curState.group()
            )
        }
        mutableViewState().value = newState

        if (storedUpload() != null && recordingMetadata() != null) {
            createCommentWithVideo(commentText)
        } else {
            createCommentWithTextOnly(commentText)
        }
    }

    /**
     * Records a comment on the active response; onRecordCommentClicked does the launch.
     */
    fun onRecordClicked() {
        val curState = viewState().currentValue() ?: return

        onRecordCommentClicked(curState.activeComment())
    }

    /**
     * Launches the recorder with the given parent and passes false, where onAttachCommentClicked
     * passes true. The recorder result goes to onRecorderResult with no text.
     */
    private fun onRecordCommentClicked(parent: ResponseV5) {
        val viewState = viewState().currentValue() ?: return
        withStudent { student ->
            launchRecorder(
                parent,
                viewState,
                false,
                RecorderEntryPoint.COMMENT(viewState.topicMetadata().recorderTopic()),
                guestDetails(),
                student,
                { result -> onRecorderResult(result, null) }
            )
        }
    }

    fun onAttachCommentClicked(comment: String) {
        val viewState = viewState().currentValue() ?: return
        // A reply attaches to the comment being replied to; otherwise it attaches to the active
        // response.
        val parent = if (viewState is CommentsViewState.Replying) viewState.replyingTo() else viewState.activeComment()
        // Earlier recording state is reset before the recorder opens. The typed text is handed
        // back with the result so onVideoAttached can keep it.
        resetRecording()
        withStudent { student ->
            launchRecorder(
                parent,
                viewState,
                true,
                RecorderEntryPoint.COMMENT(viewState.topicMetadata().recorderTopic()),
                guestDetails(),
                student,
                { result -> onRecorderResult(result, comment) }
            )
        }
    }

    /**
     * Only the three composer states react: loading is turned off and the ranges are stored. With
     * no ranges the composer is wrapped in Paused, recording whether it was an edit, so
     * resumeFromPause can restore it. Non-empty ranges keep the composer on screen with the bad
     * text marked. Other states are left alone.
     */
    private fun showCommentErrors(errorRanges: List<Pair<Int, Int>>) {
        val curState = viewState().currentValue() ?: return
        val updatedState = when (curState) {
            is CommentsViewState.Editing -> {
                curState.setLoading(false)
                curState.setErrorRanges(errorRanges)
                curState
            }
            is CommentsViewState.Reporting -> {
                curState.setLoading(false)
                curState.setErrorRanges(errorRanges)
                curState
            }
            is CommentsViewState.Replying -> {
                curState.setLoading(false)
                curState.setErrorRanges(errorRanges)
                curState
            }
            else -> null
        }
        if (updatedState != null) {
            mutableViewState().value = if (errorRanges.isEmpty()) {
                CommentsViewState.Paused(
                    curState,
                    updatedState is CommentsViewState.Reporting,
                    isStudent(),
                    curState.visibility(),
                    curState.activeComment(),
                    curState.topicMetadata(),
                    curState.commentData(),
                    curState.group()
                )
            } else {
                updatedState
            }
        }
    }

    /**
     * Posts a text comment under the reply target or the active response. It is marked private
     * only under EDUCATOR_PRIVATE visibility. The server result goes to onCommentCreated and
     * failures go to handleCommentError.
     */
    private fun createCommentWithTextOnly(commentText: String) {
        val curState = viewState().value ?: return
        val parentId = when (curState) {
            is CommentsViewState.Replying -> curState.replyingTo().id
            else -> curState.activeComment().id
        }

        val payload = CreateVideoRequest(
            curState.topicMetadata().id,
            parentId,
            null,
            null,
            null,
            null,
            guestDetails(),
            student()?.email,
            null,
            null,
            0,
            0,
            responseTitle(),
            deviceMetadata,
            "",
            commentText,
            curState.visibility() == CommentVisibility.EDUCATOR_PRIVATE
        )

        val disposable = responseRepository().postComment(curState.group().id, payload)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
            .subscribe({ comment ->
                onCommentCreated(comment)
            }, { error ->
                handleCommentError(error)
            })
        disposables().add(disposable)
    }

    /**
     * A successful patch is handled like a websocket update, so the list and edit mode are updated
     * by the same code as live events.
     */
    private fun editComment(commentText: String, comment: ResponseV5) {
        val curState = viewState().currentValue() ?: return
        val request = EditCommentRequest(commentText)

        val disposable = commentsRepository.patchComment(curState.group().id, comment.id, comment.parentId, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ envelope ->
                handleResponseUpdateEvent(envelope)
            }, { error ->
                handleCommentError(error)
            })
        disposables().add(disposable)
    }

    /**
     * Leaves the composer and keeps the loaded comments.
     */
    fun onCommentInputCancelled() {
        val curState = viewState().currentValue() ?: return

        mutableViewState().value = CommentsViewState.Error(
            curState.visibility(),
            curState.activeComment(),
            curState.topicMetadata(),
            curState.commentData(),
            curState.group()
        )
    }

    /**
     * Opens edit mode for the given comment: no error ranges, no text yet, not loading.
     */
    fun onEditCommentClicked(response: ResponseV5) {
        val curState = viewState().currentValue() ?: return
        val newState = CommentsViewState.Reporting(
            emptyList(),
            null,
            response,
            false,
            curState.visibility(),
            curState.activeComment(),
            curState.topicMetadata(),
            curState.commentData(),
            curState.group()
        )
        mutableViewState().value = newState
    }

    /**
     * Caches the refreshed active response under the topic id and changes the current state in
     * place.
     */
    override fun onResponseUpdated(response: ResponseV5) {
        val curState = viewState().currentValue() ?: return
        responseRepository().cacheResponse(curState.topicMetadata().id, response)
        curState.setActiveComment(response)
        mutableViewState().value = curState
    }

    /**
     * Sends a comment with a recorded video through the background uploader.
     */
    private fun createCommentWithVideo(comment: String): Job = viewModelScope.launch {
        try {
            // Only Editing or Replying can send a video. Any other state makes error() throw,
            // which the catch turns into a Paused composer or no change, plus showError.
            var state: CommentsViewState? = viewState().currentValue<ConsumptionViewState>() as? CommentsViewState.Editing
                ?: viewState().currentValue<ConsumptionViewState>() as? CommentsViewState.Replying
                ?: error("invalid comment state")

            // The stored upload carries the typed text and the private flag, read from the
            // composer's visibility.
            val upload = storedUpload()?.copy(
                commentText = comment,
                isPrivate = state!!.visibility() == CommentVisibility.EDUCATOR_PRIVATE
            ) ?: error("No video response found")

            state = when (state) {
                is CommentsViewState.Editing -> {
                    state.setLoading(true)
                    state.setErrorRanges(emptyList())
                    state
                }
                is CommentsViewState.Replying -> {
                    state.setLoading(true)
                    state.setErrorRanges(emptyList())
                    state
                }
                else -> null
            }
            if (state != null) {
                mutableViewState().value = state
            }

            // Read before storing, then passed to the scheduled upload.
            val adminOverrideState = adminOverrideState()

            // Store the upload so the created comment can be added optimistically once uploaded
            val storeResponseId = withContext(Dispatchers.IO) {
                storeUpload(upload).blockingGet()
            }

            val videoFile = File(upload.videoFilePath)
            val selfieFile = File(upload.selfieFilePath)
            // Scheduling and observation are keyed by the returned work id. The stored row id is
            // what onUploadSuccess later watches.
            val workId = scheduleUploadUseCase.schedule(true, storeResponseId, videoFile, selfieFile, adminOverrideState)

            // Work success does not add the comment directly: onUploadSuccess waits until the
            // stored row reports uploaded or an error.
            observeUploadUseCase.observe(workId, true, object : ObserveUploadUseCase.Listener {
                override fun onSuccess() {
                    onUploadSuccess(storeResponseId)
                }

                override fun onFailure(throwable: Throwable) {
                    onUploadFailure(storeResponseId, throwable)
                }
            })
        } catch (e: Exception) {
            showCommentErrors(emptyList())
            showError(e)
        }
    }

    /**
     * Sends work failures through handleUploadError from a coroutine.
     */
    private fun onUploadFailure(storeResponseId: Long, throwable: Throwable): Job = viewModelScope.launch {
        handleUploadError(throwable)
    }

    private fun storeUpload(upload: StoredResponseUpload): Single<Long> {
        return storedResponseUploadsRepository.insert(upload)
    }

    /**
     * Puts the recorded upload into the composer. Existing Replying and Editing states just get
     * the selfie path. Any other non-null state becomes a new Editing state with the returned
     * text. With no state at all, the method returns before the upload is stored.
     */
    private fun onVideoAttached(upload: StoredResponseUpload?, text: String?) {
        var state = viewState().currentValue()
        when (state) {
            is CommentsViewState.Replying -> state.setSelfiePath(upload?.selfieFilePath)
            is CommentsViewState.Editing -> state.setSelfiePath(upload?.selfieFilePath)
            else -> {
                if (state == null) return
                state = CommentsViewState.Editing(
                    emptyList(),
                    text,
                    upload?.selfieFilePath,
                    false,
                    state.visibility(),
                    state.activeComment(),
                    state.topicMetadata(),
                    state.commentData(),
                    state.group()
                )
            }
        }

        setStoredUpload(upload)
        setUploadProgress(0f)
        mutableViewState().value = state
    }

    /**
     * Deletes only paths that exist on disk.
     */
    private fun deleteDirectory(path: String?) {
        val dirFile = path?.let { File(it) }
        if (dirFile != null && dirFile.exists()) {
            ocFileManagerUseCase.deleteFiles(dirFile)
        }
    }

    /**
     * All five session directories are passed in one call; absent paths become null arguments.
     */
    private fun deleteSessionDirectories(directories: OCStoreDirectories) {
        ocFileManagerUseCase.deleteFiles(
            directories.importedPhotoSessionDirectoryPath?.let { File(it) },
            directories.importedVideoSessionDirectoryPath?.let { File(it) },
            directories.artifactsSessionDirectoryPath?.let { File(it) },
            directories.photoThumbnailSessionDirectoryPath?.let { File(it) },
            directories.selectedFrameSessionDirectoryPath?.let { File(it) }
        )
    }

    /**
     * Students lose only the session directories; other users lose the whole root directory.
     */
    private fun deleteRecordingFiles() {
        val directories = storeDirectories() ?: return
        if (isStudent()) {
            deleteSessionDirectories(directories)
        } else {
            deleteDirectory(directories.rootDir)
        }
    }

    /**
     * Reports a created comment or reply. Screens opened from the feed fragment report
     * FeedFragment; every other origin reports GroupFeedFragment.
     */
    private fun logCommentCreated(
        commentId: Long?,
        parentCommentId: Long?,
        studentName: String?,
        studentEmail: String?,
        replying: Boolean
    ) {
        val destination = if (previousDestination == R.id.feedFragment) {
            FeedFragment::class
        } else {
            GroupFeedFragment::class
        }

        analytics().trackCommentCreated(commentId, parentCommentId, studentName, studentEmail, destination, replying)
    }

    /**
     * Takes the next page and clears it straight away, so only one request per page starts.
     * Example: responseCount 25 with 20 loaded requests the stored page. With 25 loaded, nothing
     * is requested and paging stays off. A failed load also leaves nextCommentsPage null until a
     * later load succeeds.
     */
    fun onCommentsNearBottom(): Job = viewModelScope.launch {
        val curState = viewState().currentValue() ?: return@launch
        val nextPageToLoad = nextCommentsPage ?: return@launch

        nextCommentsPage = null

        // Only load more when not all comments of this response are loaded yet
        if (curState.commentData().size < curState.activeComment().responseCount) {
            loadComments(
                curState.group().id,
                curState.topicMetadata().id,
                curState.activeComment().id,
                nextPageToLoad
            )
        }
    }

    /**
     * Reloads page 1; the merge in onCommentsLoaded keeps comments already loaded.
     */
    private fun onRefreshComments(): Job = viewModelScope.launch {
        val curState = viewState().currentValue() ?: return@launch
        loadComments(curState.group().id, curState.topicMetadata().id, curState.activeComment().id, 1)
    }

    /**
     * A failure is only logged, so the state and nextCommentsPage stay as they were.
     */
    private suspend fun loadComments(groupId: Long, topicId: Long, responseId: Long, page: Int) {
        when (val result = commentsRepository.getComments(groupId, topicId, responseId, page)) {
            is UseCaseResult.Failure -> ErrorLogger.log(result.error)
            is UseCaseResult.Success -> onCommentsLoaded(result.data)
        }
    }

    fun resetCommentSubmitted() {
        _commentSubmitted.value = false
    }

    /**
     * Shared finish step for every creation path. The active response is reselected, then the list
     * update depends on whether a reply was being written. Analytics use the comment's ids when
     * there is a comment, the upload's ids when there is only an upload, and nulls otherwise.
     * Finally the stored upload is cleared and the uploader and recording are reset.
     */
    private fun onCommentCreated(comment: ResponseV5? = null, upload: StoredResponseUpload? = null) {
        val curState = viewState().currentValue() ?: return

        selectResponse(curState.activeComment())
        val isReplying = curState is CommentsViewState.Replying

        if (isReplying) {
            handleReplyCreation(comment)
        } else {
            handleCommentCreation(comment)
        }

        if (comment != null) {
            logCommentCreated(comment.id, comment.parentId, comment.studentName(), comment.studentEmail(), isReplying)
        } else if (upload != null) {
            logCommentCreated(upload.id, upload.responseDetails.parentResponseId?.toLong(), null, null, isReplying)
        } else {
            logCommentCreated(null, null, null, null, isReplying)
        }

        setStoredUpload(null)
        stopInactiveUploaderUseCase.stop()
        resetRecording()
    }

    /**
     * Only in Editing: deletes the recording files, clears upload and recording state, removes the
     * selfie preview and keeps the typed text.
     */
    fun onAttachmentRemoved(comment: String) {
        val editing = viewState().currentValue<ConsumptionViewState>() as? CommentsViewState.Editing ?: return

        deleteRecordingFiles()
        setStoredUpload(null)
        stopInactiveUploaderUseCase.stop()
        resetRecording()
        setRecording(false)
        editing.setSelfiePath(null)
        editing.setText(comment)
        mutableViewState().value = editing
    }

    /**
     * Callback passed to ConfirmDismiss once the user agrees to discard input. With clearComment
     * set, any CommentsViewState becomes Empty. Otherwise Replying and Reporting become Error,
     * Error and Editing become Empty, and other states are left unchanged.
     */
    private fun closeCommentInput(previousState: ConsumptionViewState, clearComment: Boolean) {
        val state = when {
            clearComment && previousState is CommentsViewState -> CommentsViewState.Empty(
                previousState.visibility(),
                previousState.activeComment(),
                previousState.topicMetadata(),
                previousState.commentData(),
                previousState.group()
            )
            previousState is CommentsViewState.Replying -> CommentsViewState.Error(
                previousState.visibility(),
                previousState.activeComment(),
                previousState.topicMetadata(),
                previousState.commentData(),
                previousState.group()
            )
            previousState is CommentsViewState.Error -> CommentsViewState.Empty(
                previousState.visibility(),
                previousState.activeComment(),
                previousState.topicMetadata(),
                previousState.commentData(),
                previousState.group()
            )
            previousState is CommentsViewState.Editing -> CommentsViewState.Empty(
                previousState.visibility(),
                previousState.activeComment(),
                previousState.topicMetadata(),
                previousState.commentData(),
                previousState.group()
            )
            previousState is CommentsViewState.Reporting -> CommentsViewState.Error(
                previousState.visibility(),
                previousState.activeComment(),
                previousState.topicMetadata(),
                previousState.commentData(),
                previousState.group()
            )
            else -> null
        }

        if (state != null) {
            mutableViewState().value = state
        }
    }

    /**
     * Decides what closing the composer does. Replying with empty text closes (Empty if
     * shouldClose, otherwise Error), and with text it asks to confirm. Reporting compares the text
     * with the comment being edited: unchanged text closes the same way, changed text asks with
     * undo. Editing with a selfie always asks. Other states ask only when text is present and
     * otherwise become Empty.
     */
    fun onDismissed(
        commentText: String,
        reopen: () -> Unit = {},
        shouldClose: Boolean = false
    ) {
        val previous = viewState().currentValue() ?: return
        val data = mutableViewState()
        val newState: ViewState = if (previous is CommentsViewState.Replying) {
            if (commentText.isEmpty() && shouldClose) {
                CommentsViewState.Empty(
                    previous.visibility(),
                    previous.activeComment(),
                    previous.topicMetadata(),
                    previous.commentData(),
                    previous.group()
                )
            } else if (commentText.isEmpty()) {
                CommentsViewState.Error(
                    previous.visibility(),
                    previous.activeComment(),
                    previous.topicMetadata(),
                    previous.commentData(),
                    previous.group()
                )
            } else {
                previous.setText(commentText)
                ViewState.ConfirmDismiss(
                    null,
                    previous,
                    isReplying = true,
                    retryBody = reopen,
                    onCancel = {},
                    clearComment = { closeCommentInput(it, shouldClose) }
                )
            }
        } else if (previous is CommentsViewState.Reporting) {
            if (commentText == previous.editedComment().text && shouldClose) {
                CommentsViewState.Empty(
                    previous.visibility(),
                    previous.activeComment(),
                    previous.topicMetadata(),
                    previous.commentData(),
                    previous.group()
                )
            } else if (commentText == previous.editedComment().text) {
                CommentsViewState.Error(
                    previous.visibility(),
                    previous.activeComment(),
                    previous.topicMetadata(),
                    previous.commentData(),
                    previous.group()
                )
            } else {
                previous.setText(commentText)
                ViewState.ConfirmDismiss(
                    null,
                    previous,
                    withUndo = true,
                    retryBody = reopen,
                    onCancel = {},
                    clearComment = { closeCommentInput(it, shouldClose) }
                )
            }
        } else if (previous is CommentsViewState.Editing && previous.selfiePath() != null) {
            previous.setText(commentText)
            ViewState.ConfirmDismiss(
                null,
                previous,
                retryBody = reopen,
                onCancel = {},
                clearComment = { closeCommentInput(it, shouldClose) }
            )
        } else if (commentText.isNotEmpty()) {
            // A fresh Editing snapshot holding the text is built, so reopening from the
            // confirmation brings the typed text back.
            val editing = CommentsViewState.Editing(
                emptyList(),
                commentText,
                null,
                false,
                previous.visibility(),
                previous.activeComment(),
                previous.topicMetadata(),
                previous.commentData(),
                previous.group()
            )
            ViewState.ConfirmDismiss(
                null,
                editing,
                retryBody = reopen,
                onCancel = {},
                clearComment = { closeCommentInput(it, shouldClose) }
            )
        } else {
            CommentsViewState.Empty(
                previous.visibility(),
                previous.activeComment(),
                previous.topicMetadata(),
                previous.commentData(),
                previous.group()
            )
        }

        // Set through setValueOnMainThread rather than value, unlike most handlers here.
        data.setValueOnMainThread(newState)
    }

    fun showLoading() {
        val curState = viewState().currentValue() ?: return
        mutableViewState().value = CommentsViewState.Loading2(
            curState.visibility(),
            curState.activeComment(),
            curState.topicMetadata(),
            curState.commentData(),
            curState.group()
        )
    }

    /**
     * For video-only comments, replying opens the recorder for that comment directly; otherwise a
     * Replying composer targets it.
     */
    fun onReplyClicked(comment: ResponseV5) {
        if (isVideoOnlyComments()) {
            onRecordCommentClicked(comment)
        } else {
            val curState = viewState().value ?: return
            mutableViewState().value = CommentsViewState.Replying(
                emptyList(),
                null,
                null,
                false,
                comment,
                curState.visibility(),
                curState.activeComment(),
                curState.topicMetadata(),
                curState.commentData(),
                curState.group()
            )
        }
    }

    /**
     * Refetches the active response so values such as its comment count match the server, while
     * the deleted item is removed locally at once. A parent id equal to the active response means
     * a top-level comment; anything else is a reply.
     */
    fun onResponseDeleted(response: ResponseV5) {
        val curState = viewState().currentValue() ?: return

        val disposable = responseRepository().refreshResponse(curState.activeComment().id, curState.group().id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updatedResponse ->
                onResponseUpdated(updatedResponse)
            }, { error ->
                ErrorLogger.log(error)
            })
        disposables().add(disposable)

        if (response.parentId == curState.activeComment().id) {
            removeComment(response)
        } else {
            removeReply(response)
        }
    }

    /**
     * Reselects the active response and reloads the first page of comments.
     */
    fun refresh() {
        val curState = viewState().currentValue() ?: return
        selectResponse(curState.activeComment())
        onRefreshComments()
    }

    private fun handleUploadError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        handleCommentError(throwable)
    }

    /**
     * Only HTTP errors change the composer. A 400 body is parsed as a content-filtering error, and
     * the hashes of its first text entry are used as the indices of rejected characters. Any other
     * status gives an empty list, which makes showCommentErrors pause the composer.
     */
    private fun handleCommentError(throwable: Throwable) {
        val httpException = throwable as? HttpException ?: return

        val filteredIndices: List<Int> = if (httpException.code() == 400) {
            val errorBody = httpException.response()?.errorBody()?.string()
            val filterError = Gson().fromJson<ErrorEnvelope<ContentFilteringError>>(
                errorBody,
                object : TypeToken<ErrorEnvelope<ContentFilteringError>>() {}.type
            )
            filterError.error.model.text?.first()?.hashes ?: emptyList()
        } else {
            emptyList()
        }

        showCommentErrors(findErrorRanges(filteredIndices))
    }

    /**
     * Groups the filtered character [indices] of the current comment text into (start, end) ranges,
     * skipping indices that point at whitespace.
     */
    private fun findErrorRanges(indices: List<Int>): List<Pair<Int, Int>> {
        // Reads the text from whichever composer state is current. Each index is shifted by
        // CharacterOffsets.correctionAt before the space check, so spaces are never marked.
        val visibleIndices = indices.filter { index ->
            val commentText = (viewState().value as? CommentsViewState.Editing)?.text()
                ?: (viewState().value as? CommentsViewState.Reporting)?.text()
                ?: (viewState().value as? CommentsViewState.Replying)?.text()
                ?: ""
            commentText[index + CharacterOffsets.correctionAt(commentText, index)] != ' '
        }

        // Adjacent indices are collected into the same group
        val groupedErrors = mutableListOf(mutableListOf(indices.firstOrNull()))

        visibleIndices
            .drop(1)
            .forEach { index ->
                val tmpDiff = groupedErrors.firstOrNull()?.firstOrNull()?.let { abs(it - index) } ?: Int.MIN_VALUE
                if (tmpDiff != Int.MIN_VALUE && tmpDiff <= 1) {
                    val updatedGroup = groupedErrors.first()
                    updatedGroup.add(0, index)

                    groupedErrors[0] = updatedGroup
                } else {
                    groupedErrors.add(0, mutableListOf<Int?>(index))
                }
            }

        // New groups were put in front, so reversing restores ascending order. The example gives
        // (3,5) and (9,9). With no indices at all, the seed group holds only null and yields a
        // single (0,0).
        return groupedErrors.reversed().map { group ->
            val values = group.filterNotNull()
            Pair(values.minOrNull() ?: 0, values.maxOrNull() ?: 0)
        }
    }

    /**
     * Flips reply visibility for one comment and stores replyId as the scroll target. Opening
     * always reloads page 1 and logs analytics; closing keeps the loaded replies. The state object
     * is changed in place and set again.
     */
    fun onToggleRepliesClicked(response: ResponseV5, replyId: Long? = null) {
        val curState = viewState().currentValue() ?: return
        val updatedItems = curState.commentData().toMutableList()
        val targetIndex = updatedItems.indexOfFirst { it.comment.id == response.id }.takeIf { it != -1 }
        if (targetIndex != null) {
            val oldItem = updatedItems[targetIndex]
            val repliesVisible = !oldItem.repliesVisible
            updatedItems[targetIndex] = oldItem.copy(repliesVisible = repliesVisible, scrollToReplyId = replyId)

            if (repliesVisible) {
                loadReplies(response)
                analytics().trackRepliesOpened(response)
            }
        }

        curState.setCommentData(updatedItems)
        mutableViewState().value = curState
    }

    /**
     * Clears the scroll target once used, and posts the state instead of setting it directly.
     */
    fun clearReplyTarget(commentId: Long) {
        val curState = viewState().currentValue() ?: return
        val updatedItems = curState.commentData().toMutableList()
        val targetIndex = updatedItems.indexOfFirst { it.comment.id == commentId }.takeIf { it != -1 }
        if (targetIndex != null) {
            updatedItems[targetIndex] = updatedItems[targetIndex].copy(scrollToReplyId = null)
        }

        curState.setCommentData(updatedItems)
        mutableViewState().postValue(curState)
    }

    /**
     * Stores a comment's reply load state and next page. Because postValue is used, the change
     * reaches the LiveData asynchronously.
     */
    private fun updateReplies(commentId: Long, replies: Async<List<CommentListItem>>, nextPage: Int?) {
        val curState = viewState().currentValue() ?: return
        val updatedItems = curState.commentData().toMutableList()
        val targetIndex = updatedItems.indexOfFirst { it.comment.id == commentId }.takeIf { it != -1 }
        if (targetIndex != null) {
            updatedItems[targetIndex] = updatedItems[targetIndex].copy(replies = replies, nextReplyPage = nextPage)
        }

        curState.setCommentData(updatedItems)
        mutableViewState().postValue(curState)
    }

    /**
     * Opening replies always starts at page 1.
     */
    private fun loadReplies(response: ResponseV5): Job = loadMoreReplies(response, 1)

    /**
     * First marks the replies as Loading while keeping the current list. A failure is logged with
     * the page and comment id and becomes Fail holding the same list. Success merges the page with
     * the loaded replies, drops duplicate ids (keeping the existing item), and sorts by
     * createdDate, then id. The next page comes from the pagination metadata, or null when it is
     * missing.
     */
    fun loadMoreReplies(comment: ResponseV5, page: Int): Job = viewModelScope.launch {
        updateReplies(comment.id, Loading(getReplies(comment.id)), page)

        when (val result = getRepliesPageUseCase.execute(Pair(comment, page))) {
            is UseCaseResult.Failure -> {
                ErrorLogger.logWithMessage(result.error, "Failed to load replies page $page for response ${comment.id}")
                updateReplies(comment.id, Fail(result.error, getReplies(comment.id)), page)
            }

            is UseCaseResult.Success -> {
                val users = result.data.included?.users ?: emptyMap()
                val curState = viewState().currentValue() ?: return@launch

                val group = curState.group() ?: return@launch
                val data = result.data.data ?: return@launch

                val existingItems = getReplies(comment.id)
                val nextPage = result.data.metadata?.pagination?.let { it.currentPage + 1 }
                val items = data.map {
                    CommentListItem(it, it.canManage(group), users[it.userId]?.imageUrl.toZenbelorImageUrl())
                }

                val sortedItems = (existingItems + items)
                    .distinctBy { it.comment.id }
                    .sortedWith(compareBy({ it.comment.createdDate }) { it.comment.id })

                updateReplies(
                    comment.id,
                    Success(sortedItems),
                    result.data.metadata?.pagination?.let { it.currentPage + 1 }
                )
            }
        }
    }

    /**
     * Drops the Rx subscriptions for uploads, posts and edits, and unregisters the feature
     * observer added in init.
     */
    override fun onCleared() {
        super.onCleared()
        disposables().clear()
        featureRepository.removeObserver(replyFeatureObserver)
    }
}
