/*
 * Drives the recorder's choice of a group and then a topic, and exposes that choice as one state
 * flow. initialize loads the groups, resets the state to the group list and then routes by entry
 * point: a global entry may open a lone group, a group entry opens that group's topics, and a
 * topic entry finds or fetches its group and topic. Topics arrive in pages from the topic
 * repository over RxJava. Each page is merged into a per-group cache, and the latest page is kept
 * per group so that fetchNextPageOfTopics can continue from it.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.base.Result
import com.zenbelor.core.cache.CachingRepositoryImpl
import com.zenbelor.core.cache.group.usecase.GetGroupFlowUseCase
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.IncludePage
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupDto
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.topic.Topic
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TopicSelectionViewModel(
    private val groupsRepository: CachingRepositoryImpl<GroupDto, GroupEntity, Unit>,
    private val getGroupFlowUseCase: GetGroupFlowUseCase,
    private val topicRepository: TopicRepository
) : ViewModel() {

    companion object

    /**
     * Set true by onBackClicked and by the GLOBAL and fallback entry-point branches. It is cleared
     * only by clearSelectionHandled. The group-aware and topic-aware branches leave it unchanged.
     */
    var isSelectionHandled = false
        private set

    private var entryPoint: RecorderEntryPoint = RecorderEntryPoint.GLOBAL

    private val mutableSelection = MutableStateFlow(TopicSelectionState())
    val selection: StateFlow<TopicSelectionState> = mutableSelection.asStateFlow()
    /**
     * Merged topic list per group id, deduplicated by id and sorted by descending position. It is
     * never cleared, so it survives repeated initialize calls.
     */
    private val topicsByGroup = mutableMapOf<Long, List<Topic>>()
    /**
     * Most recent page fetched per group. fetchNextPageOfTopics uses it both as the paging cursor
     * and to check lastPage.
     */
    private val pagesByGroup = mutableMapOf<Long, IncludePage<Topic, Any>>()

    /**
     * Holds every Rx subscription started here.
     */
    private val disposables = CompositeDisposable()

    fun initialize(cameraContext: RecorderEntryPoint) {
        entryPoint = cameraContext
        viewModelScope.launch {

            // The group list must be in the state before handleEntryPoint runs, because the GLOBAL
            // and TOPIC_AWARE branches read the groups from the state.
            val groups = groupsRepository.getCurrentListUnstructured(Unit)

            mutableSelection.update {
                it.copy(
                    selectionState = SelectionState.Group,
                    groups = groups,
                    groupId = null,
                    topic = null
                )
            }

            handleEntryPoint()
        }
    }

    fun onBackClicked() {
        zt.a_2.a("User clicked back arrow on topic list")
        isSelectionHandled = true
        mutableSelection.update {
            it.copy(
                selectionState = SelectionState.Group
            )
        }
    }

    fun selectGroup(groupId: Long, autoSelectTopic: Boolean = false) {
        // A cache hit answers at once without a network call. A miss fetches the first page, which
        // then arrives through acceptFirstPage.
        if (topicsByGroup.containsKey(groupId)) {
            // We can use a cached value.
            zt.a_2.a("We already cached the value, returning it.")

            val topicList = topicsByGroup[groupId] ?: ArrayList()

            // Auto-selection applies only when exactly one topic is cached. Otherwise the current
            // topic is kept, even if it came from another group.
            val selectedTopic = if (autoSelectTopic && topicList.size == 1) {
                topicList.first()
            } else {
                mutableSelection.value.topic
            }

            mutableSelection.update {
                it.copy(
                    groupId = groupId,
                    selectionState = SelectionState.Topic,
                    topic = selectedTopic,
                    topics = Success(topicList)
                )
            }
        } else {
            // The autoSelectTopic flag is passed on, so the same single-topic rule runs once the
            // page arrives.
            loadFirstPageOfTopics(groupId, autoSelectTopic)
        }
    }

    fun selectTopic(topic: Topic) {
        mutableSelection.update {
            it.copy(
                topic = topic
            )
        }
    }

    fun clearSelectionHandled() {
        isSelectionHandled = false
    }

    fun loadCurrentGroup() {
        mutableSelection.value.groupId?.let {
            // This reloads the first page and merges it into the cached list rather than replacing
            // it, so topics already cached stay in the list.
            loadFirstPageOfTopics(it)
        } ?: zt.a_2.a("current grid is null")
    }

    fun fetchNextPageOfTopics() {
        // This returns without effect when no group is selected, or when that group has no stored
        // page yet.
        val recentGridId = mutableSelection.value.groupId ?: return
        val recentPage = pagesByGroup[recentGridId] ?: return

        if (recentPage.lastPage) {
            return zt.a_2.a("Last Page, nothing more to load")
        }

        // If the repository returns null, nothing is subscribed. doOnSubscribe raises
        // isLoadingNextPage and doFinally lowers it again after success, error or disposal. The
        // group id is captured now, so the page is merged into this group's cache even if the
        // selection changes before it arrives.
        topicRepository.getNextTopicsPage(recentPage)
            ?.doOnSubscribe { acceptLoadingStart() }
            ?.doFinally { resetSelection() }
            ?.subscribeOn(ds.a_2.c())
            ?.observeOn(wr.a_2.a())
            ?.subscribe(
                { newPage -> acceptNextPage(recentGridId, newPage) },
                { error -> acceptNextPageError(error) }
            )?.let { disposables.add(it) }
    }

    private fun loadFirstPageOfTopics(groupId: Long, autoSelectTopic: Boolean = false) {
        zt.a_2.a("loadFirstPageOfTopics, recentGridId : $groupId")
        topicRepository.getTopics(groupId)
            .observeOn(wr.a_2.a())
            .subscribe(
                { page -> acceptFirstPage(groupId, autoSelectTopic, page) },
                { error -> acceptFirstPageError(groupId, error) })
            .let { disposables.add(it) }
    }

    /**
     * Called with the first page of a group. The page is stored as the paging cursor, and the
     * merged list replaces the state's topics.
     */
    private fun acceptFirstPage(
        groupId: Long,
        autoSelectTopic: Boolean,
        page: IncludePage<Topic, Any>
    ) {

        // Merge the page into the cached topics, one entry per id, highest position first.
        val uniqueList = page.items.plus(topicsByGroup[groupId] ?: ArrayList())
            .distinctBy { it.id }
            .sortedWith { topic1, topic2 ->
                compareValues(topic2.position, topic1.position)
            }

        topicsByGroup[groupId] = uniqueList
        pagesByGroup[groupId] = page


        val topicList = topicsByGroup[groupId] ?: ArrayList()
        val selectedTopic = if (autoSelectTopic && topicList.size == 1) {
            topicList.first()
        } else {
            mutableSelection.value.topic
        }

        mutableSelection.update {
            it.copy(
                groupId = groupId,
                selectionState = SelectionState.Topic,
                topic = selectedTopic,
                topics = Success(topicList)
            )
        }
    }

    private fun acceptFirstPageError(groupId: Long, error: Throwable) {
        zt.a_2.e(error)

        // The caches are left untouched and the current topic is kept. Only the topics field turns
        // into Fail.
        mutableSelection.update {
            it.copy(
                groupId = groupId,
                selectionState = SelectionState.Topic,
                topics = Fail(error)
            )
        }
    }

    private fun acceptLoadingStart() {
        mutableSelection.update { it.copy(isLoadingNextPage = true) }
    }

    /**
     * Uses the same merge rule as the first page, then publishes the whole cached list for the
     * group.
     */
    private fun acceptNextPage(groupId: Long, pagedResampleList: IncludePage<Topic, Any>) {

        val uniqueList = pagedResampleList.items.plus(topicsByGroup[groupId] ?: ArrayList())
            .distinctBy { it.id }
            .sortedWith { topic1, topic2 ->
                compareValues(topic2.position, topic1.position)
            }

        topicsByGroup[groupId] = uniqueList
        pagesByGroup[groupId] = pagedResampleList

        mutableSelection.update { it.copy(topics = Success(topicsByGroup[groupId] ?: ArrayList())) }
    }

    /**
     * A failed next page leaves the cache and the topics field unchanged.
     */
    private fun acceptNextPageError(error: Throwable) {
        zt.a_2.e(error)
    }

    private fun resetSelection() {
        mutableSelection.update { it.copy(isLoadingNextPage = false) }
    }

    private fun selectTopicFromEntry() {
        // The cast holds because this method is called only from the TOPIC_AWARE branch of
        // handleEntryPoint.
        val entry = entryPoint as RecorderEntryPoint.TOPIC_AWARE
        val selectedGroupId = entry.groupId
        val selectedTopic = entry.topic

        // A group missing from the loaded list is fetched on its own first, then appended to the
        // list.
        val selectedGroupExists =
            mutableSelection.value.groups.any { group -> group.id == selectedGroupId }
        if (selectedGroupExists) {
            applyCachedTopic(selectedGroupId, selectedTopic)
        } else {
            fetchGroup(selectedGroupId, selectedTopic)
        }
    }

    private fun applyCachedTopic(groupId: Long, selectedTopic: Topic) {
        if (topicsByGroup.containsKey(groupId)) {
            val topics = topicsByGroup[groupId] ?: ArrayList()
            // The state's topic is set to the cached copy with the same id, or null if the cache
            // has none.
            val topic = topics.firstOrNull { it.id == selectedTopic.id }
            mutableSelection.update {
                it.copy(
                    groupId = groupId,
                    selectionState = SelectionState.Topic,
                    topic = topic,
                    topics = Success(topics)
                )
            }
        } else {
            fetchTopics(groupId, selectedTopic)
        }
    }

    private fun fetchGroup(selectedGroupId: Long, selectedTopic: Topic) {
        // Marks the topics as loading while the group is fetched.
        mutableSelection.update { it.copy(topics = Loading()) }
        viewModelScope.launch {
            when (val result = getGroupFlowUseCase.invoke(selectedGroupId)) {
                is Result.Success -> {
                    // Only the first emission of the group flow is used.
                    val selectedGroup = result.flow.first()
                    mutableSelection.update {
                        it.copy(
                            groups = it.groups.plus(selectedGroup)
                        )
                    }
                    // By now the group is in the state's list, so this goes on as if the group had
                    // been there from the start.
                    applyCachedTopic(selectedGroupId, selectedTopic)
                }
                is Result.Failure -> {
                    mutableSelection.update {
                        it.copy(
                            selectionState = SelectionState.Group
                        )
                    }
                }
            }
        }
    }

    private fun fetchTopics(selectedGroupId: Long, selectedTopic: Topic) {
        topicRepository.getTopics(selectedGroupId)
            .observeOn(wr.a_2.a())
            .subscribe(
                { page -> acceptFetchTopics(selectedGroupId, selectedTopic, page) },
                { error -> acceptFetchTopicsError(selectedGroupId, error) }
            ).let { disposables.add(it) }
    }

    private fun acceptFetchTopics(
        selectedGroupId: Long,
        selectedTopic: Topic,
        page: IncludePage<Topic, Any>
    ) {
        pagesByGroup[selectedGroupId] = page
        // Looks for the entry's topic on the fetched first page. If it is not there, the state's
        // topic ends up null, although the entry's topic is still added to the list.
        val topic = page.items.firstOrNull { it.id == selectedTopic.id }
        if (topic == null) {
            // Keep the entry point's topic in the list even when the first page does not contain it.
            topicsByGroup[selectedGroupId] =
                topicsByGroup[selectedGroupId].orEmpty().plus(selectedTopic)
        }
        val uniqueList = page.items.plus(topicsByGroup[selectedGroupId] ?: ArrayList())
            .distinctBy { it.id }
            .sortedWith { topic1, topic2 ->
                compareValues(topic2.position, topic1.position)
            }
        topicsByGroup[selectedGroupId] = uniqueList
        val topics = topicsByGroup[selectedGroupId] ?: ArrayList()
        mutableSelection.update {
            it.copy(
                groupId = selectedGroupId,
                selectionState = SelectionState.Topic,
                topic = topic,
                topics = Success(topics)
            )
        }
    }

    private fun acceptFetchTopicsError(selectedGroupId: Long, error: Throwable) {
        zt.a_2.e(error)
        mutableSelection.update {
            it.copy(
                groupId = selectedGroupId,
                selectionState = SelectionState.Topic,
                topics = Fail(error)
            )
        }
    }

    private fun handleEntryPoint() {
        when (entryPoint) {
            is RecorderEntryPoint.GLOBAL -> {
                isSelectionHandled = true
                val groups = mutableSelection.value.groups

                // With exactly one group and one topic, both are picked. With exactly one group
                // and any other topic count, the group opens without picking a topic. With zero or
                // several groups, the group list stays on screen.
                if (groups.size == 1 && groups.first().topicCount == 1) {
                    selectGroup(groups.first().id, true)
                } else if (groups.size == 1) {
                    selectGroup(groups.first().id)
                }
            }
            is RecorderEntryPoint.GROUP_AWARE -> {
                // The smart cast cannot be used because entryPoint is a mutable property, so an
                // explicit cast is needed to read groupId.
                val selectedGroupId = (entryPoint as RecorderEntryPoint.GROUP_AWARE).groupId
                selectGroup(selectedGroupId)
            }
            is RecorderEntryPoint.TOPIC_AWARE -> selectTopicFromEntry()
            else -> isSelectionHandled = true
        }
    }
}
