/*
 * Drives a screen that shows one chosen response to a topic, holding a SelectedResponseState in
 * the parent's viewState. setInitialState must run first. It chains a group load, a topic load and
 * a response fetch, then publishes either a single-response state or a list state filled from the
 * response repository's per-topic cache. Later calls come from selecting a response, an upload
 * finishing or scrolling near the bottom. Each reads the current state and publishes a
 * ResponsesSelectedState that keeps its topic, group and topics, so each does nothing until some
 * state exists.
 */
package com.zenbelor.core.consumption.viewmodel

import usecase.GetStudentUseCase
import app.recording.state.SelectedResponseState
import com.zenbelor.core.consumption.GridRepository
import com.zenbelor.core.consumption.view.fragment.ResponseDetailFragmentArgs
import com.zenbelor.core.extension.getTypedValueOrNull
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.RecentGridRepository
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.model.ResponseV5
import schedulers.SchedulerProvider
import logging.ErrorLogger

class ResponseDetailViewModel (
    authRepository: RecentGridRepository,
    gridRepository: GridRepository,
    getStudentUseCase: GetStudentUseCase,
    zenbelorPreferences: AppPreferences,
    responseRepository: ResponseRepository,
    groupRepository: GroupRepository,
    topicRepository: TopicRepository,
    userRepository: UserRepository
) : ParentViewModel<SelectedResponseState>(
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
     * Error handler for the response fetch in setInitialState; a failure is only logged, so the
     * view state stays as it was.
     */
    private fun logError(error: Throwable) {
        ErrorLogger.d(error)
    }

    private fun updateResponses(
        responses: List<ResponseV5>
    ) {
        // Keeps the selected response, topic, group and topics and swaps in only the list. The
        // result is always a ResponsesSelectedState, so a SelectedResponseOnlyState turns into a
        // list state here.
        viewState.getTypedValueOrNull()?.also { currentState ->
            val update = SelectedResponseState.ResponsesSelectedState(
                response = currentState.response,
                topic = currentState.topic,
                group = currentState.group,
                topics = currentState.topics,
                responses = responses
            )
            mutableViewState.value = update
        }
    }

    fun selectResponse(response: ResponseV5) {
        // The list is re-read from the cache for the current topic id rather than copied from the
        // old state, so responses cached since the last update also show.
        viewState.getTypedValueOrNull()?.also { currentState ->
            val topicResponseState = SelectedResponseState.ResponsesSelectedState(
                response = response,
                topic = currentState.topic,
                group = currentState.group,
                topics = currentState.topics,
                responses = responseRepository.getCachedResponses(currentState.topic.id)
            )
            mutableViewState.value = topicResponseState
        }
    }

    override fun onResponseUploaded(response: ResponseV5) {
        val currentState: SelectedResponseState = viewState.getTypedValueOrNull() ?: return
        // The cache entry is replaced before the list is re-read, so the republished list holds
        // the uploaded version; with no current state the cache is left untouched.
        responseRepository.replaceCachedResponse(currentState.topic.id, response)
        updateResponses(responseRepository.getCachedResponses(currentState.topic.id))
    }

    fun onResponsesCloseToBottom() {
        // Paging is handed to the parent's loadResponsesIfIncomplete for the current topic, with
        // updateResponses as the callback that publishes what it loads.
        viewState.getTypedValueOrNull()?.also { currentState ->
            loadResponsesIfIncomplete(currentState.topic, ::updateResponses)
        }
    }

    fun setInitialState(args: ResponseDetailFragmentArgs) {
        // The user is set up before any loading starts; the same group id goes to the user setup
        // and to the group load.
        super.initializeUser(args.userData, args.groupId)
        // Each step runs inside the previous one's callback: the topic is loaded with the loaded
        // group's id, and the response is fetched with that same id.
        loadGroup(args.groupId) { group ->
            loadTopicById(args.topicId, group.id) { topic ->
                disposables.add(
                    responseRepository.fetchResponse(args.responseId, group.id)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe({ response ->
                            val topics = args.topics.toMutableList()

                            // showSingleResponse picks a state with no list; otherwise the list is
                            // whatever the cache holds for this topic id at this moment.
                            val responseState = if (args.showSingleResponse) {
                                SelectedResponseState.SelectedResponseOnlyState(
                                    response,
                                    topic,
                                    group,
                                    topics
                                )
                            } else {
                                val responses = responseRepository.getCachedResponses(topic.id)
                                SelectedResponseState.ResponsesSelectedState(
                                    response,
                                    topic,
                                    group,
                                    topics,
                                    responses
                                )
                            }

                            // The state is published before recording starts, and the same state
                            // object is passed to startRecording.
                            mutableViewState.value = responseState
                            if (args.shouldLaunchRecorder) {
                                // Recording starts only through runWhenAuthenticated, as a new
                                // response rather than a reply, with an empty transition.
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
            }
        }
    }
}
