/*
 * Keeps a paged list of topics for one group and listens for new-topic events on that group's
 * websocket channel. setGroupId and onRefresh ask the repository for the first page and push the
 * group id into groupIdFlow. observeGroupId turns each id into the repository's cached list and
 * publishes it through pages. The same step sets channelName, which connectToChannel needs before
 * it will subscribe.
 */
package com.zenbelor.core.topic.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.cache.CachingRepositoryImpl
import com.zenbelor.core.websockets.WebSocketRepository
import com.zenbelor.model.WebSocketEvent
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import com.zenbelor.model.topic.Topic
import com.zenbelor.model.topic.TopicEntity
import com.zenbelor.model.websockets.GroupChannelEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TopicListViewModel(
    private val topicRepository: CachingRepositoryImpl<Topic, TopicEntity, Long>,
    private val webSocketRepository: WebSocketRepository
) : ViewModel() {

    /**
     * With replay of one and DROP_OLDEST, tryEmit always succeeds, and only the latest id is kept
     * for the collector.
     */
    private val groupIdFlow = MutableSharedFlow<Long>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Empty until observeGroupId handles the first group id, so connecting before then does
     * nothing.
     */
    private var channelName = ""

    private val pagesState = MutableStateFlow<Async<TopicEntityList>>(Uninitialized)
    val pages = pagesState.asStateFlow()

    private val newTopicFlag = MutableLiveData<Boolean>()
    val newTopicLiveData: LiveData<Boolean> = newTopicFlag

    private var connectJob: Job? = null

    init {
        observeGroupId()
    }

    fun connectToChannel(force: Boolean = false) {
        // Passing force resubscribes even while the current subscription is still running.
        if (connectJob?.isActive == true && !force) {
            return
        }
        if (channelName.isEmpty()) {
            return
        }
        // Cancels the old job and unsubscribes before launching again, so only one subscription is
        // live.
        disconnectFromChannel()
        connectJob = viewModelScope.launch {
            webSocketRepository.subscribe(channelName, GroupChannelEvents.values())?.collect {
                if (it is WebSocketEvent.GroupWebSocketEvent.TopicCreated) {
                    newTopicFlag.value = true
                }
            }
        }
    }

    fun disconnectFromChannel() {
        connectJob?.cancel()
        if (channelName.isEmpty()) {
            return
        }
        webSocketRepository.unsubscribe(channelName)
    }

    fun loadMorePages(gridId: Long, page: Int) {
        // Skips the call while any load is marked Loading; the next list from observeList sets
        // Success and clears it.
        if (pagesState.value is Loading) {
            return
        }
        pagesState.update { Loading() }
        viewModelScope.launch {
            topicRepository.loadMoreItems(page, gridId)
        }
    }

    fun onRefresh(groupId: Long) {
        viewModelScope.launch {
            topicRepository.loadFirstPage(groupId)
        }
        pagesState.update { Loading() }
        groupIdFlow.tryEmit(groupId)
    }

    fun setGroupId(groupId: Long) {
        viewModelScope.launch {
            topicRepository.loadFirstPage(groupId)
        }
        groupIdFlow.tryEmit(groupId)
    }

    private fun observeGroupId() {
        viewModelScope.launch {
            // flatMapLatest drops the previous group's list observation when a new id arrives; for
            // example, id 5 gives the channel "grid-5".
            groupIdFlow
                .flatMapLatest { groupId ->
                    channelName = "grid-$groupId"
                    topicRepository.observeList(groupId)
                }
                .collectLatest { list ->
                    pagesState.update { Success(TopicEntityList(list)) }
                }
        }
    }

    /**
     * Resets the flag so the same event is not shown again.
     */
    fun clearNewTopicFlag() {
        newTopicFlag.value = false
    }
}
