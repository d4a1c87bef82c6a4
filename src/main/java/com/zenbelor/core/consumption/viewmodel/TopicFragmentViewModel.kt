/*
 * Drives a topic screen: it initializes the user, loads the group and then the topic named by the
 * fragment arguments, and picks a starting state depending on whether responses for that topic are
 * already cached. The user actions (paging, recording a response, editing the topic, creating a
 * vanity token, reloading, deleting) each read the current EditableTopicState first and do nothing
 * when there is none. Loaded response lists come back through updateResponses. It rebuilds a
 * TopicResponsesState from whatever topic, group and topics are current at that moment, so
 * response loads only take effect once an EditableTopicState exists.
 */
package com.zenbelor.core.consumption.viewmodel

import app.analytics.AnalyticsTracker
import com.zenbelor.core.consumption.GridRepository
import com.zenbelor.core.consumption.view.fragment.TopicFragmentArgs
import com.zenbelor.core.database.ZenbelorDatabase
import com.zenbelor.core.extension.getTypedValueOrNull
import com.zenbelor.core.extension.setTypedValue
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.RecentGridRepository
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.topic.TopicCreationActivity
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import logging.ErrorLogger
import mainthread.SchedulerProvider
import threading.RxSchedulers
import usecase.GetStudentUseCase
import app.recording.state.EditableTopicState
import app.recording.state.EditableTopicState.NewTopicState
import app.recording.state.EditableTopicState.TopicOnlyState
import app.recording.state.EditableTopicState.TopicResponsesState
import viewstate.TopicViewEvent

class TopicFragmentViewModel(
    zenbelorPreferences: AppPreferences,
    authRepository: RecentGridRepository,
    gridRepository: GridRepository,
    getStudentUseCase: GetStudentUseCase,
    responseRepository: ResponseRepository,
    groupRepository: GroupRepository,
    topicRepository: TopicRepository,
    zenbelorDatabase: ZenbelorDatabase,
    userRepository: UserRepository
) : ParentViewModel<EditableTopicState>(
    authRepository = authRepository,
    gridRepository = gridRepository,
    getStudentUseCase = getStudentUseCase,
    zenbelorPreferences = zenbelorPreferences,
    responseRepository = responseRepository,
    topicRepository = topicRepository,
    groupRepository = groupRepository,
    userRepository = userRepository
) {

    /**
     * Database DAO whose only use here is storing vanity tokens in saveVanityToken.
     */
    private val topicDao = zenbelorDatabase.getMixtapeDao()

    /**
     * The loads are nested, group first and then topic, so the topic callback can build states
     * that need both.
     */
    fun setInitialState(args: TopicFragmentArgs) {
        super.initializeUser(args.userData, args.groupId)
        loadGroup(args.groupId) { group ->
            loadTopicById(args.topicId, args.groupId) { topic ->
                mutableViewState.p(NewTopicState(topic, group, args.topics.toList()))
                // Merges the loaded topic into the argument list by id. For example, args [A, B]
                // with a freshly loaded B' gives [A, B'], and a topic missing from the list is
                // appended at the end.
                val topics = args.topics.toMutableList().apply {
                    // takeIf turns indexOfFirst's -1 "not found" result into null, which selects
                    // the append branch.
                    val oldTopicIdx = indexOfFirst { it.id == topic.id }.takeIf { it >= 0 }
                    if (oldTopicIdx == null) {
                        add(topic)
                    } else {
                        set(oldTopicIdx, topic)
                    }
                }
                // With an empty cache, a response load is started and its result later replaces
                // this NewTopicState through updateResponses. Otherwise the cached responses are
                // used immediately and no load is started.
                val newState = if (responseRepository.getCachedResponses(args.topicId).isEmpty()) {
                    loadResponses(topic.gridId, topic.id, onSuccess = ::updateResponses)
                    NewTopicState(topic, group, topics)
                } else {
                    TopicResponsesState(topic, group, topics, responseRepository.getCachedResponses(args.topicId))
                }
                mutableViewState.p(newState)
                // The recorder is only auto-launched behind the authentication check. Once
                // recording finishes, the responses are loaded again.
                if (args.shouldLaunchRecorder) {
                    runWhenAuthenticated {
                        startRecording(group, topic, null, newState, false) {
                            loadResponses(topic.gridId, topic.id, onSuccess = ::updateResponses)
                        }
                    }
                }
            }
        }
    }

    /**
     * Paging hook: the current topic is passed on so more responses are loaded only when the list
     * is incomplete.
     */
    fun onResponsesCloseToBottom() {
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        val topic = state.topic ?: return
        loadResponsesIfIncomplete(topic, ::updateResponses)
    }

    fun onCreateResponseClicked() {
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        return runWhenAuthenticated {
            startRecording(state.group, state.topic, null, state, false) {
                // A result that asks for a reload refreshes everything. Otherwise a non-blank text
                // is inserted at the top as a new response with isUploaded = false.
                if (it?.shouldReload == true) reload()
                else {
                    val title = it?.text
                    if (!title.isNullOrBlank()) {
                        val newResponse = ResponseV5().copy(text = title, isUploaded = false)
                        // Insertion only happens when the current state already holds a response
                        // list. In NewTopicState or TopicOnlyState the text is not shown here.
                        val responses = (state as? TopicResponsesState)?.responses?.toMutableList()
                        if (responses != null) {
                            responses.add(0, newResponse)
                            updateResponses(responses)
                        }
                    }
                }
            }
        }
    }

    fun onTopicEdited(result: TopicCreationActivity.ActivityResults.TopicEditResult?) {
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        // A missing result or topic leaves the state untouched.
        if (result?.topic == null) return
        loadTopic(result.topic) {
            // The existing state object is mutated in place: its topics entry with the same id and
            // its current topic are both replaced by the loaded topic.
            mutableViewState.p(state.apply {
                topics = topics.toMutableList().apply {
                    val oldTopicIdx = indexOfFirst { oldTopic -> oldTopic.id == it.id }
                    set(oldTopicIdx, it)
                }
                topic = it
            })
        }
    }

    /**
     * Reads from the response cache for the current topic's id rather than from the state. Returns
     * an empty list when there is no state.
     */
    fun getResponses(): List<ResponseV5> {
        return viewState.getTypedValueOrNull<EditableTopicState>()?.topic?.let {
            return responseRepository.getCachedResponses(it.id)
        }.orEmpty()
    }

    /**
     * Emits a MessageState event with the topic's title, text and the current state, so that state
     * travels with the event.
     */
    fun onEditTopicClicked() {
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        AnalyticsTracker.trackImmersiveReaderOpenedFromTopic()
        mutableViewState.setTypedValue(TopicViewEvent.MessageState(state.topic.title, state.topic.text, state))
    }

    fun generateVanityToken() {
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        state.topic?.let { topic ->
            disposables.b(
                topicRepository.createVanityToken(topic)
                    // On the new token being created, insert it into the vanity token cache
                    .H(RxSchedulers.io())
                    .y { saveVanityToken(it) }
                    .A(SchedulerProvider.main())
                    .F(::onVanityTokenSaved, ::logError)
            )
        }
    }

    /**
     * Only the vanityToken field of the topic returned by the repository is stored.
     */
    private fun saveVanityToken(topic: Topic) {
        topicDao.insertVanityToken(topic.vanityToken)
    }

    /**
     * Re-fetches the group by the stored groupId and refreshes the topic, then loads responses
     * again, passing true where other callers rely on the default.
     */
    fun reload() {
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        loadGroup(state.groupId) { group ->
            loadTopic(state.topic) { topic ->
                val topics = state.topics
                (state as? TopicResponsesState)?.responses.orEmpty().let { responses ->
                    TopicResponsesState(topic, group, topics, responses)
                }
                loadResponses(group.id, topic.id, true, ::updateResponses)
            }
        }
    }

    /**
     * Does nothing without a state or topic. This method does not change the view state itself.
     */
    fun deleteTopic() {
        val state = viewState.getTypedValueOrNull<EditableTopicState>()
        val topic = state?.topic ?: return
        disposables.b(topicRepository.deleteTopic(topic).p(SchedulerProvider.main()).r())
    }

    /**
     * After a token is saved, publishLoadedState builds a topic-only state.
     */
    private fun onVanityTokenSaved(unit: Unit) {
        publishLoadedState()
    }

    // private impls
    private fun updateResponses(list: List<ResponseV5>) {
        // A list that arrives while no EditableTopicState is current is dropped.
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        mutableViewState.p(TopicResponsesState(state.topic, state.group, state.topics, list))
    }

    /**
     * Drops any response list and appends the current topic to topics.
     */
    private fun publishLoadedState() {
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        mutableViewState.p(TopicOnlyState(state.topic, state.group, state.topics + state.topic))
    }

    private fun logError(e: Throwable) {
        ErrorLogger.log(e)
    }

    /**
     * The uploaded response is written into the cache, and the whole cached list for the topic,
     * not the previous state's list, becomes the displayed responses.
     */
    override fun onResponseUploaded(response: ResponseV5) {
        val state = viewState.getTypedValueOrNull<EditableTopicState>() ?: return
        responseRepository.replaceCachedResponse(state.topic.id, response)
        val responses = responseRepository.getCachedResponses(state.topic.id)
        updateResponses(responses)
    }
}
