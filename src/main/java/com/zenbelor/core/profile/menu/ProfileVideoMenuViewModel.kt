/*
 * Backs a menu for one of the user's video responses: it shows the response's topic, moves the
 * response into a topic or out of it, deletes the response, and builds a share link. initialize
 * must run first, because it stores the response that updateTopic and createShareLink read back
 * from state. Topic work runs as Rx chains held in one CompositeDisposable, which onCleared
 * disposes. Deletion and share links run as coroutines in viewModelScope. Every state change is a
 * copy of ProfileVideoMenuState made through launchSetState, while share link progress goes out on
 * its own shared flow.
 */
package com.zenbelor.core.profile.menu

import androidx.lifecycle.viewModelScope
import com.zenbelor.api.ResponseApi
import com.zenbelor.core.base.Result2
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.response.TopicResponseRepository
import com.zenbelor.core.repository.videos.MyVideosRepository
import com.zenbelor.core.usecase.sharelink.ShareLinkUseCase
import com.zenbelor.model.AddResponseToTopicRequest
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ProfileVideoMenuViewModel(
    private val topicRepository: TopicRepository,
    private val topicResponseRepository: TopicResponseRepository,
    private val myVideosRepository: MyVideosRepository,
    private val responseApi: ResponseApi,
    private val shareLinkUseCase: ShareLinkUseCase
) : ReduxViewModel<ProfileVideoMenuState>(initialState = ProfileVideoMenuState()) {

    /**
     * There is no replay, so a collector that subscribes late misses earlier events. The two extra
     * buffer slots let Loading and then Success or Fail be buffered without emit suspending.
     */
    private val shareLinkEvents: MutableSharedFlow<Async<String>> =
        MutableSharedFlow(extraBufferCapacity = 2)
    val shareLinkState: SharedFlow<Async<String>> = shareLinkEvents.asSharedFlow()

    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun fetchTopic(response: ResponseV5) {
        // Throws IllegalArgumentException when the response has no topic context, which is why
        // initialize checks hasTopicContext before calling this.
        require(response.hasTopicContext())

        launchSetState { copy(topic = Loading()) }

        // The non-null assertions throw if topicId or gridId is null, even after the require above
        // passes.
        val disposable = topicRepository
            .getTopic(response.topicId!!, response.gridId!!)
            .observeOn(wr.a_2.a())
            .subscribeOn(ds.a_2.c())
            .subscribe(
                { topic -> launchSetState { copy(topic = Success(topic)) } },
                { throwable ->
                    zt.a_2.e(throwable)
                    launchSetState { copy(topic = Fail(throwable)) }
                }
            )

        // Tracked so that onCleared can dispose the subscription if the view model goes away
        // mid-request.
        disposables.add(disposable)
    }

    private fun removeResponseFromTopic(response: ResponseV5) {
        // busy is set here and is true again on success, so the menu stays marked busy after the
        // change.
        launchSetState { copy(topic = Loading(), busy = true) }

        val disposable = topicResponseRepository
            .deleteResponse(response)
            .observeOn(wr.a_2.a())
            .subscribeOn(ds.a_2.c())
            .subscribe(
                {
                    // The topic fields are cleared on a local copy rather than reloaded from the
                    // server, so state shows the response with no topic straight away.
                    val updatedResponse = response.copy(topicId = null, topicName = null)
                    launchSetState {
                        copy(
                            topic = Success(null),
                            response = Success(updatedResponse),
                            busy = true
                        )
                    }
                },
                { throwable ->
                    zt.a_2.e(throwable)
                    // Keep the previously loaded topic alongside the error
                    launchSetState { copy(topic = Fail(throwable, topic())) }
                }
            )

        disposables.add(disposable)
    }

    private fun addResponseToTopic(response: ResponseV5, topic: Topic) {
        // On failure only topic is changed, so response keeps the Loading set here.
        launchSetState { copy(topic = Loading(), response = Loading()) }

        val disposable = responseApi
            .addResponseToTopic(topic.gridId, AddResponseToTopicRequest(response.id, topic.id))
            .observeOn(wr.a_2.a())
            .subscribeOn(ds.a_2.c())
            .subscribe(
                { data ->
                    launchSetState {
                        // The response in state is replaced by the one the server returns, not the
                        // local copy.
                        copy(
                            topic = Success(topic),
                            response = Success(data.data),
                            busy = true
                        )
                    }
                },
                { throwable ->
                    zt.a_2.e(throwable)
                    launchSetState { copy(topic = Fail(throwable, topic())) }
                }
            )

        disposables.add(disposable)
    }

    fun deleteResponse(responseV5: ResponseV5) {
        // Loading carries Unit as its value, which keeps deleteState typed the same as the Success
        // and Fail cases below.
        launchSetState { copy(deleteState = Loading(Unit), busy = true) }
        viewModelScope.launch {
            // Any result other than Success2 counts as a failure.
            when (myVideosRepository.deleteResponse(responseV5.id)) {
                is Result2.Success2 -> {
                    launchSetState { copy(deleteState = Success(Unit)) }
                }
                else -> {
                    launchSetState {
                        copy(deleteState = Fail(Throwable("Unable to delete my response"), Unit))
                    }
                    zt.a_2.d("Unable to delete my response")
                }
            }
        }
    }

    fun initialize(response: ResponseV5) {
        // Publishes the response right away, so updateTopic and createShareLink can read it while
        // the topic is still loading.
        launchSetState { copy(topic = Loading(), response = Success(response)) }

        if (response.hasTopicContext()) {
            fetchTopic(response)
        } else {
            // With no topic context, Success(null) means the response has no topic, not that a
            // load failed.
            launchSetState { copy(topic = Success(null)) }
        }
    }

    fun updateTopic(topic: Topic?) {
        // Reads the value held in the response Async; it is null until initialize has set it.
        val originalResponse = stateFlow.value.response()
            ?: throw IllegalArgumentException("Original response was never set!")

        // A non-null topic moves the response into that topic. Null removes it from its current
        // topic.
        if (topic != null) {
            addResponseToTopic(originalResponse, topic)
        } else {
            removeResponseFromTopic(originalResponse)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any Rx requests still running. Coroutines in viewModelScope are cancelled by the
        // framework.
        disposables.dispose()
    }

    fun createShareLink() {
        viewModelScope.launch {
            try {
                val response = stateFlow.value.response()
                // If there is no response, this throws inside the try. The flow then gets a Fail
                // with no Loading before it.
                val responseId = requireNotNull(response?.id)
                // gridId may be null here and is passed through unchanged.
                val gridId = response?.gridId
                shareLinkEvents.emit(Loading())
                val link = shareLinkUseCase(responseId, gridId)
                shareLinkEvents.emit(Success(link))
            } catch (ex: Exception) {
                // Any exception from the use case or from the id check is turned into a Fail event
                // rather than being rethrown.
                shareLinkEvents.emit(Fail(ex))
            }
        }
    }
}
