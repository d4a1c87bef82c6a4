/*
 * Backs a group screen: it loads a group by id, fetches its topics page by page, merges and sorts
 * them, and then requests responses for each topic, storing them in a map keyed by topic id.
 * Results land on the main thread and are written to the shared view state, so each step reads the
 * state the previous one left. The pending next page waits in nextPage until loadMore consumes it.
 * Each subscription made here is added to disposables.
 */
package com.zenbelor.core.consumption.viewmodel

import usecase.GetStudentUseCase
import app.recording.state.GroupTopicsState
import app.recording.state.GroupTopicsState.GroupDeletedState
import app.recording.state.GroupTopicsState.GroupListState
import app.recording.state.GroupTopicsState.GroupResponseMapState
import com.zenbelor.core.consumption.GridRepository
import com.zenbelor.core.consumption.view.fragment.GroupFragmentArgs
import com.zenbelor.core.database.ZenbelorDatabase
import com.zenbelor.core.extension.getTypedValueOrNull
import com.zenbelor.core.group.GroupCreationActivity
import logging.ErrorLogger
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.RecentDao
import com.zenbelor.core.repository.RecentGridRepository
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.UserRepository
import ioscheduling.RxSchedulers
import mainscheduling.SchedulerProvider
import com.zenbelor.model.Group
import com.zenbelor.model.GroupListItem
import com.zenbelor.model.Page
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import io.reactivex.Single

class GroupViewModel(
    gridRepository: GridRepository,
    authRepository: RecentGridRepository,
    getStudentUseCase: GetStudentUseCase,
    zenbelorPreferences: AppPreferences,
    responseRepository: ResponseRepository,
    groupRepository: GroupRepository,
    zenbelorDatabase: ZenbelorDatabase,
    topicRepository: TopicRepository,
    userRepository: UserRepository
) : ParentViewModel<GroupTopicsState>(
    authRepository, gridRepository, getStudentUseCase,
    zenbelorPreferences, responseRepository, topicRepository, groupRepository, userRepository
) {
    /**
     * Local store from which updateVanityToken removes the grid record after the group is deleted.
     */
    private val groupDao: RecentDao = zenbelorDatabase.mixtapeDao
    /**
     * Request for the following topic page, saved by mergeTopicPage. It is null when the last page
     * had no next page or a load is already running.
     */
    private var nextPage: Single<Page<Topic>>? = null

    fun updateVanityToken() {
        // Nothing happens until a typed state with a group exists.
        val group = viewState.getTypedValueOrNull()?.group ?: return

        // Deletes the group remotely, then drops the local grid entry keyed by the returned vanity
        // token on the io scheduler. Only after that, on the main thread, does the state move to
        // GroupDeletedState. A failure is logged and leaves the state as it was.
        groupRepository.deleteGroup(group)
            .subscribeOn(RxSchedulers.io())
            .map { groupDao.deleteGrid(it.vanityToken) }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ onVanityTokenSaved() }, this::logError)
            .also { disposables.add(it) }
    }

    private fun onVanityTokenSaved() {
        val currentState = viewState.getTypedValueOrNull() ?: return
        mutableViewState.value = GroupDeletedState(currentState.group, currentState.listItems)
    }

    fun onGroupEdited(result: GroupCreationActivity.Contract.Result?) {
        // A null result or null group is ignored. The reloaded group keeps the current list items,
        // and keeps the response map too when the state already holds one, before its topics are
        // fetched again.
        viewState.getTypedValueOrNull()?.let { currentState ->
            result?.group?.let { editedGroup ->
                loadGroup(editedGroup.id) { updatedGroup ->
                    mutableViewState.value = GroupResponseMapState(
                        updatedGroup,
                        currentState.listItems,
                        (currentState as? GroupResponseMapState)?.responseMap ?: hashMapOf()
                    )
                    loadTopicPages(updatedGroup)
                }
            }
        }
    }

    fun onRefresh() {
        viewState.getTypedValueOrNull()?.let { currentState ->
            loadGroup(currentState.group.id) {
                loadTopicPages(it)
            }
        }
    }

    fun loadMore() {
        loadNextPage()
    }

    fun setInitialState(arguments: GroupFragmentArgs) {
        arguments.also {
            initializeUser(it.userData, it.groupId)
            loadGroup(it.groupId) { group ->
                authRepository.markGridViewed(group.vanityToken)
                loadTopicPages(group)
                // Empty topics from the arguments give GroupListState with no items. Any topics
                // give GroupResponseMapState with an empty response map.
                mutableViewState.value = if (it.topics.isEmpty()) {
                    GroupListState(group, it.topics.map { GroupListItem(it) })
                } else {
                    GroupResponseMapState(
                        group,
                        it.topics.map { GroupListItem(it) },
                        hashMapOf()
                    )
                }
            }
        }
    }

    override fun onResponseUploaded(response: ResponseV5) {
    }

    private fun loadTopicPages(group: Group) {
        gridRepository.getTopicsForGrid(group.id)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ mergeTopicPage(it) }) { logPageError(it) }
            .also { disposables.add(it) }
    }

    private fun loadNextPage() {
        // Cleared before subscribing, so a second loadMore during the load returns early instead
        // of requesting the same page twice.
        val page = nextPage ?: return
        nextPage = null
        page.observeOn(SchedulerProvider.mainThread())
            .subscribe({ mergeTopicPage(it) }, { logPageError(it) })
            .also { disposables.add(it) }
    }

    // Merges the loaded page into the known topics, dropping duplicate ids.
    private fun mergeTopicPage(page: Page<Topic>) {
        (viewState.value as? GroupResponseMapState)?.topics.let { topics ->
            nextPage = page.nextPage
            (topics.orEmpty() + page.items).distinctBy { it.id }.sortedWith(
                TopicPositionComparator()
            ).let { updateTopics(it) }
        }
    }

    private fun logPageError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }

    private fun updateTopics(newTopics: List<Topic>) {
        val currentState = viewState.getTypedValueOrNull() ?: return
        // An existing GroupResponseMapState is changed in place and set again as the same object.
        // Any other state is replaced by a new one with these topics as list items and an empty
        // response map.
        mutableViewState.value = when (currentState) {
            is GroupResponseMapState -> {
                currentState.topics = newTopics
                currentState
            }
            else -> GroupResponseMapState(
                currentState.group,
                newTopics.map { GroupListItem(it) },
                hashMapOf()
            )
        }

        // Responses are requested for every merged topic, including those from earlier pages, so
        // each new page fetches all of them again.
        newTopics.forEach { topic ->
            loadResponses(topic.gridId, topic.id) { responses ->
                updateTopicResponses(topic, responses)
            }
        }
    }

    private fun updateTopicResponses(topic: Topic, responses: List<ResponseV5>) {
        var responseMapState =
            viewState.getTypedValueOrNull() as? GroupResponseMapState ?: return
        ErrorLogger.logMessage(" TOPIC ${topic.title}, RESPONSES ${responses.size}")
        // The map is updated in place under the topic id, replacing any earlier list for that id.
        // The same state object is then set again so observers see the change. Example: responses
        // for topic 7 arriving twice leave only the second list.
        mutableViewState.value = responseMapState.also {
            responseMapState = it.apply {
                val updatedResponseMap = responseMap.apply {
                    put(topic.id, responses)
                }
                responseMap = updatedResponseMap
            }
        }
    }

    private fun logError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }
}
