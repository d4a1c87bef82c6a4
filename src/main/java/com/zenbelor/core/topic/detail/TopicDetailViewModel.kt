/*
 * Holds the state of a topic detail screen: one topic, its responses, a flag for newly posted
 * responses, and deletion. `setTopicId` and `refreshTopic` push params into `topicIdFlow`.
 * `observeTopicId` turns the params into a stream of topics, and each topic it receives loads
 * responses from the cache or the network. Results land in `state`, exposed as `uiState`, through
 * `appendResponses` and `showError`. `connectToChannel` and `disconnectFromChannel` read the topic
 * from that state, so they only act once a topic has loaded.
 */
package com.zenbelor.core.topic.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.base.Result2
import com.zenbelor.core.extension.getTopicKey
import com.zenbelor.core.extension.hasParent
import com.zenbelor.core.repository.response.TopicResponseRepository
import com.zenbelor.core.topic.usecase.DeleteTopicUseCase
import com.zenbelor.core.topic.usecase.TopicDetailUseCase
import com.zenbelor.core.websockets.WebSocketRepository
import com.zenbelor.model.User
import com.zenbelor.model.WebSocketEvent
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicDetailsParams
import com.zenbelor.model.topic.TopicEntity
import com.zenbelor.model.websockets.ChannelEvent
import com.zenbelor.model.websockets.TopicChannelEvents
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.TraceLogger
import scheduling.RxSchedulers

class TopicDetailViewModel(
        private val topicResponseRepository: TopicResponseRepository,
        private val topicDetailUseCase: TopicDetailUseCase,
        private val deleteCachedTopicUseCase: DeleteTopicUseCase,
        private val webSocketRepo: WebSocketRepository,
        private val zenbelorAnalytics: ZenbelorAnalytics) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val newResponsesAvailable = MutableLiveData<Boolean>()
    private var connectionJob: Job? = null
    private var dirty = false
    val newResponsesAvailableData: LiveData<Boolean> = newResponsesAvailable
    /**
     * Replay of 1 with DROP_OLDEST means `tryEmit` never fails and only the latest params are
     * kept, so a collector that starts later still receives them.
     */
    private val topicIdFlow = MutableSharedFlow<TopicDetailsParams>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val state = MutableStateFlow<Async<TopicDetailState>>(Uninitialized)
    val uiState = state.asStateFlow()

    init {
        observeTopicId()
    }

    /**
     * Sets the flag to true only for a ResponseCreated event whose topic id matches this topic and
     * whose item has no parent; every other event sets it back to false.
     */
    private class ResponseCreatedCollector(private val topic: TopicEntity,
                                           private val model: TopicDetailViewModel)
        : FlowCollector<WebSocketEvent<ResponseV5>> {
        override suspend fun emit(value: WebSocketEvent<ResponseV5>) {
            val isNew = if (value is WebSocketEvent.TopicWebSocketEvent.ResponseCreated) {
                val topicId = value.item.topicId
                topicId != null && topicId == topic.id && !value.item.hasParent()
            } else false
            model.newResponsesAvailable.value = isNew
        }
    }

    /**
     * The cache wins only when it is non-empty and no refresh was forced; otherwise the responses
     * come from the network, and an error keeps the topic but marks the responses as failed.
     */
    private fun loadResponses(topic: TopicEntity, forceRefresh: Boolean) {
        val cachedResponses = topicResponseRepository.getCachedResponses(topic.id)
        if (cachedResponses.isNotEmpty() && !forceRefresh) {
            appendResponses(cachedResponses)
        } else {
            disposables.add(
                    topicResponseRepository.loadResponses(topic.gridId, topic.id)
                            .subscribeOn(RxSchedulers.scheduler())
                            .subscribe({
                                appendResponses(it)
                            }, {
                                TraceLogger.e(it)
                                showError(it)
                            })
            )
        }
    }

    /**
     * Replaces the whole response list with the given one, dropping the paired `User`s, and keeps
     * whatever topic the current state holds, which may be null.
     */
    private fun appendResponses(responses: List<Pair<ResponseV5, User>>) {
        state.update { current ->
            Success(current()?.topic.let {
                TopicDetailState(
                        topic = it,
                        responses = Success(responses.map { it.first }))
            })
        }
    }

    /**
     * The outer state stays `Success`, so the topic can still be shown while only the responses
     * are `Fail`.
     */
    private fun showError(it: Throwable) {
        state.update { current ->
            Success(TopicDetailState(
                    topic = current()?.topic,
                    responses = Fail(it)))
        }
    }

    /**
     * Errors here are only logged and leave the state unchanged; a success replaces the list
     * through `appendResponses`.
     */
    private fun loadMoreResponses(topicId: Long) {
        disposables.add(
                topicResponseRepository.loadMoreResponses(topicId)
                        .subscribeOn(RxSchedulers.scheduler())
                        .subscribe({ appendResponses(it) },
                                   { TraceLogger.e(it, "Couldn't load more responses") })
        )
    }

    /**
     * The state is marked for deletion only after the use case returns and the analytics event is
     * tracked; with no loaded topic, nothing happens.
     */
    fun onDeleteTopicClicked() {
        state.value()?.topic?.let { topic ->
            viewModelScope.launch {
                deleteCachedTopicUseCase(topic)
                zenbelorAnalytics.trackTopicDeleted()
                state.update {
                    Success(TopicDetailState(
                            topic = topic,
                            responses = Uninitialized,
                            markForDeletion = true))
                }
            }
        }
    }

    /**
     * Loads more only while fewer responses are cached than the topic reports, e.g. 20 cached of
     * 35 loads more, 35 of 35 does not. The cache is read by the `topicId` argument, but the load
     * uses the id of the topic held in state.
     */
    fun maybeLoadMore(topicId: Long) {
        state.value()?.topic?.let { topic ->
            try {
                val numResponses = topicResponseRepository.getCachedResponses(topicId).size
                if (numResponses < topic.totalResponseCount) {
                    loadMoreResponses(topic.id)
                }
            } catch (cce : ClassCastException) {
                // Ignored.
            }
        }
    }

    /**
     * State is set to `Loading` before emitting, and the params carry true as their third
     * argument, unlike `setTopicId`.
     */
    fun refreshTopic(gridId: Long, topicId: Long) {
        state.value = Loading()
        topicIdFlow.tryEmit(TopicDetailsParams(gridId, topicId, true))
    }

    fun setTopicId(gridId: Long, topicId: Long) {
        TraceLogger.d("setting topicId: $gridId, topicId: $topicId")
        topicIdFlow.tryEmit(TopicDetailsParams(gridId, topicId))
    }

    /**
     * An active connection is kept unless `force` is true. Otherwise any old job is cancelled and
     * unsubscribed first. Nothing connects until the state holds a topic.
     */
    fun connectToChannel(force: Boolean = false) {
        connectionJob?.let {
            if (it.isActive && !force) {
                //Don't reconnect in this case
                return
            }
        }

        disconnectFromChannel()
        uiState.value()?.topic?.let {
            connectionJob = viewModelScope.launch {
                webSocketRepo.observeChannel(it.getTopicKey(), TopicChannelEvents.values() as Array<ChannelEvent>)
                        ?.collect(ResponseCreatedCollector(it, this@TopicDetailViewModel))
            }
        }

    }

    /**
     * Unsubscribes only when the current topic yields a non-null key.
     */
    fun disconnectFromChannel() {
        connectionJob?.cancel()
        uiState.value()?.topic?.let {
            it.getTopicKey()?.let { key ->
                webSocketRepo.unsubscribe(key)
            }
        }
    }

    private fun observeTopicId() {
        viewModelScope.launch {
            // `flatMapLatest` drops the previous topic stream when new params arrive. The job
            // started by `updateTopicIfNeeded` runs in `viewModelScope`, so it is not cancelled
            // with that stream.
            topicIdFlow.flatMapLatest { params ->
                updateTopicIfNeeded(params)
                topicDetailUseCase.observeTopic(params).map { Pair(params, it) }
            }.collectLatest { pair ->
                pair.second?.let { topic ->
                    state.update {
                        // Every emitted non-null topic resets the responses to `Loading` and
                        // reloads them, so each topic update triggers a response load.
                        Success(TopicDetailState(topic = topic, responses = Loading()))
                    }
                    loadResponses(topic, pair.first.forceRefresh)
                }
            }
        }
    }

    /**
     * A failure replaces the whole state with `Fail`, dropping the topic as well as the responses.
     */
    private fun updateTopicIfNeeded(params: TopicDetailsParams) = viewModelScope.launch {
        val result = topicDetailUseCase(params)
        if (result is Result2.Failure) {
            state.update { Fail(result.exception) }
        }
    }

    /**
     * The flag is set here and read by `isDirty`; nothing in this class clears it.
     */
    fun markDirty() {
        dirty = true
    }

    fun dismissNewResponses() {
        newResponsesAvailable.value = false
    }

    fun isDirty() : Boolean = dirty
}
