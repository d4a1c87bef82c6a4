/*
 * Drives a topic feed that shows either one fetched response or a scrollable list of the topic's
 * responses, held as a TopicGroupState in the parent's viewState. setInitialState must run first;
 * the other calls read that state and publish replacements. Next to the state, the class keeps one
 * VideoPlaybackState per shown response. buildPlaybackStates rebuilds that list from a response
 * list, carrying entries over by response id, and updatePlaybackState changes one entry by
 * position. Paging and uploads go through updateResponses, which always publishes a list state and
 * clears the seed response id.
 */
package com.zenbelor.core.consumption.viewmodel

import usecase.GetStudentUseCase
import app.recording.state.TopicGroupState
import com.zenbelor.core.consumption.GridRepository
import com.zenbelor.core.consumption.view.fragment.FeedFragmentArgs
import com.zenbelor.core.extension.getTypedValueOrNull
import com.zenbelor.core.feed.VideoPlaybackState
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.RecentGridRepository
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.topic.view.FloatingNotificationHandler
import com.zenbelor.model.ResponseV5
import schedulers.SchedulerProvider
import logging.ErrorLogger

class ResponseViewModel (
    authRepository: RecentGridRepository,
    gridRepository: GridRepository,
    getStudentUseCase: GetStudentUseCase,
    zenbelorPreferences: AppPreferences,
    responseRepository: ResponseRepository,
    groupRepository: GroupRepository,
    topicRepository: TopicRepository,
    userRepository: UserRepository
) : ParentViewModel<TopicGroupState>(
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
     * Kept in the order of the last list passed to buildPlaybackStates, because
     * updatePlaybackState addresses entries by position in that list.
     */
    private val playbackStates = mutableListOf<VideoPlaybackState>()

    private fun logError(error: Throwable) {
        ErrorLogger.d(error)
    }

    private fun updateResponses(
        responses: List<ResponseV5>
    ) {
        // Always publishes a TopicResponseListState with seedResponseId set to null, so after
        // paging or an upload the initial seed is dropped.
        viewState.getTypedValueOrNull()?.also { currentState ->
            val update = TopicGroupState.TopicResponseListState(
                topic = currentState.topic,
                group = currentState.group,
                topics = currentState.topics,
                seedResponseId = null,
                responses = responses
            )
            mutableViewState.value = update
        }
    }

    fun canRespond(): Boolean {
        // True unless the topic is in guest mode without respondableInGuestMode; false when there
        // is no current state. For example, guest mode on and respondableInGuestMode off gives
        // false.
        return viewState.getTypedValueOrNull()?.topic?.let {
            !it.isInGuestMode || it.respondableInGuestMode
        } ?: false
    }

    fun showResponseNotification(response: ResponseV5) {
        FloatingNotificationHandler.setCurrentResponse(response)
    }

    fun clearSelectedResponse() {
        // Reads viewState.value directly; only a list state is rebuilt, keeping its responses and
        // clearing the seed id, while any other state returns without publishing.
        viewState.value?.also { currentState ->

            val update = when (currentState) {
                is TopicGroupState.TopicResponseListState -> {
                    TopicGroupState.TopicResponseListState(
                        topic = currentState.topic,
                        group = currentState.group,
                        topics = currentState.topics,
                        seedResponseId = null,
                        responses = currentState.responses
                    )

                }
                else -> return
            }

            mutableViewState.value = update
        }
    }

    override fun onResponseUploaded(response: ResponseV5) {
        val currentState: TopicGroupState = viewState.getTypedValueOrNull() ?: return
        // The cache is updated before being re-read, so the republished list holds the uploaded
        // response; with no current state nothing changes.
        responseRepository.replaceCachedResponse(currentState.topic.id, response)
        updateResponses(responseRepository.getCachedResponses(currentState.topic.id))
    }

    fun onResponsesCloseToBottom() {
        viewState.getTypedValueOrNull()?.also { currentState ->
            if (currentState !is TopicGroupState.TopicSelectedResponseState) {
                loadResponsesIfIncomplete(currentState.topic, ::updateResponses)
            }
        }
    }

    fun updatePlaybackState(videoPlaybackState: VideoPlaybackState, position: Int): Boolean =
        if (playbackStates.size > position && position != -1 && playbackStates[position] != videoPlaybackState) {
            playbackStates[position] = videoPlaybackState
            true
        } else {
            false
        }

    fun setInitialState(args: FeedFragmentArgs) {
        super.initializeUser(args.userData, args.groupId)
        loadGroup(args.groupId) { group ->
            loadTopicById(args.topicId, group.id) { topic ->
                if(args.showSingleResponse) {
                    // A single response is fetched and observed on the main thread before any
                    // state is published; fetch errors are only logged.
                    disposables.add(
                        responseRepository.fetchResponse(args.responseId, group.id)
                            .observeOn(SchedulerProvider.mainThread())
                            .subscribe({ response ->
                                val topics = args.topics.toMutableList()

                                // This state carries no response list, which is why paging is
                                // skipped for it.
                                val responseState = TopicGroupState.TopicSelectedResponseState(
                                    response, topic, group, topics
                                )

                                mutableViewState.value = responseState
                                if (args.shouldLaunchRecorder) {
                                    // Recording starts only through runWhenAuthenticated, as a new
                                    // response rather than a reply, with an empty transition and
                                    // the just-published state.
                                    runWhenAuthenticated {
                                        startRecording(
                                            group,
                                            topic,
                                            response,
                                            state = responseState,
                                            isReply = false,
                                            transition = {}
                                        )
                                    }
                                }

                            }, this::logError)
                    )
                } else {
                    // With no single response, a list state is published at once from the topic's
                    // cache, and responseId is kept as seedResponseId.
                    mutableViewState.value = TopicGroupState.TopicResponseListState(
                        topic = topic,
                        group = group,
                        topics = args.topics.toMutableList(),
                        seedResponseId = args.responseId,
                        responses = responseRepository.getCachedResponses(topic.id)
                    )
                }
            }
        }
    }

    // Reuse the playbackState for responses we've already seen
    fun buildPlaybackStates(
        responses: List<ResponseV5>,
        selectedResponseId: Long? = 0
    ): List<VideoPlaybackState> = responses.map { response ->
        val current = playbackStates.find {
            // An entry matches on response id and the first match wins; entries whose response is
            // null never match.
            it.response?.id == response.id
        }?.run {
            // A reused entry keeps its other fields, such as its playback position, but takes the
            // new response object and a recomputed isSelected. Because selectedResponseId defaults
            // to 0, no response is selected by default unless one has id 0.
            copy(
                isSelected = selectedResponseId == response.id,
                response = response
            )
        } ?: VideoPlaybackState(
            startPosition = 0,
            isSelected = selectedResponseId == response.id,
            response = response
        )

        // Responses seen for the first time get a fresh state starting at position 0.
        current
    }.also {
        // The stored list is replaced by the result, so entries for responses no longer present
        // are dropped and positions line up with the new list.
        playbackStates.clear()
        playbackStates.addAll(it)
    }
}
