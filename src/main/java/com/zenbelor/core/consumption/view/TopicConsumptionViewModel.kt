/*
 * Keeps the state of one selected response in a LiveData and moves it between the
 * ConsumptionViewState kinds. selectResponse is the only method that sets the state from explicit
 * values. The emit and transcript methods read the current state and return without doing anything
 * while it is null. Each of them builds the new state by copying the shared fields. Transcript
 * loading and response hiding run as Rx streams. Their subscriptions are collected so onCleared
 * can handle them together.
 */
package com.zenbelor.core.consumption.view

import app.analytics.AnalyticsTracker
import androidschedulers.SchedulerProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.feed.FeedRepository
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import io.reactivex.disposables.CompositeDisposable
import logging.ErrorLogger
import rxschedulers.RxSchedulers

class TopicConsumptionViewModel(
    private val zenbelorPreferences: AppPreferences,
    private val responseRepository: ResponseRepository,
    private val feedRepository: FeedRepository
) : ViewModel() {

    /**
     * Holds the subscriptions created by requestTranscript and deleteResponse.
     */
    private val disposables = CompositeDisposable()
    private val viewState = MutableLiveData<ConsumptionViewState>()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun getViewState(): LiveData<ConsumptionViewState> = viewState

    /**
     * Reads the closed-captions preference and writes back its negation. The view state is not
     * touched.
     */
    fun toggleSetting() {
        val enableCaptions = !zenbelorPreferences.isClosedCaptionsEnabled()
        zenbelorPreferences.setClosedCaptions(enableCaptions)
    }

    /**
     * Keeps every shared field and changes only the kind of state.
     */
    fun emitReported() {
        val originalViewState = viewState.value ?: return
        viewState.p(ConsumptionViewState.Reported(originalViewState.topic, originalViewState.group, originalViewState.response, originalViewState.timestamp, originalViewState.isPinned))
    }

    fun emitEdited() {
        val originalViewState = viewState.value ?: return
        viewState.p(ConsumptionViewState.Edited(originalViewState.topic, originalViewState.group, originalViewState.response, originalViewState.timestamp, originalViewState.isPinned))
    }

    /**
     * There are three outcomes. If the response has a transcript, it is fetched asynchronously. If
     * it has no transcript but has non-empty text, Transcribed is emitted at once with that text.
     * Otherwise nothing is emitted.
     */
    fun requestTranscript() {
        val originalViewState = viewState.value ?: return
        val response = originalViewState.response
        // The analytics event is tracked before the checks, so it fires even when nothing is
        // emitted.
        AnalyticsTracker.trackImmersiveReaderOpenedFromResponse()
        if (response.hasTranscript()) {
            // The fetch runs on the background scheduler and the result is handled on the main
            // thread. An error is only logged, and no state is emitted. The new state reuses the
            // values captured when the request started, not whatever state is current when the
            // transcript arrives.
            disposables.b(feedRepository.requestTranscriptText(response)
                .subscribeOn(RxSchedulers.background())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                    { transcript: String ->
                        val body: String = if (response.text.isNullOrEmpty()) transcript else response.text + "\n" + transcript
                        // For example, text "Hi" and transcript "hello" give the body "Hi\nhello".
                        // If the text is null or empty, the body is the transcript alone.
                        val titleString = response.title ?: ""
                        viewState.p(ConsumptionViewState.Transcribed(
                            originalViewState.topic,
                            originalViewState.group,
                            response,
                            originalViewState.timestamp,
                            originalViewState.isPinned,
                            titleString,
                            body
                        ))
                    },
                    ErrorLogger::logError
                ))
        } else if (!response.text.isNullOrEmpty()) {
            val textBody = response.text ?: ""
            val titleString = response.title ?: ""
            viewState.p(ConsumptionViewState.Transcribed(
                originalViewState.topic,
                originalViewState.group,
                response,
                originalViewState.timestamp,
                originalViewState.isPinned,
                titleString,
                textBody
            ))
        }
    }

    fun emitDeleted() {
        val originalViewState = viewState.value ?: return
        viewState.p(ConsumptionViewState.Deleted(originalViewState.topic, originalViewState.group, originalViewState.response, originalViewState.timestamp, originalViewState.isPinned))
    }

    /**
     * Hides the current response through the repository and ignores success. Errors are logged. No
     * scheduler is set here, and no Deleted state is emitted; emitDeleted does that separately.
     */
    fun deleteResponse() {
        val response = viewState.value?.response ?: return
        disposables.b(responseRepository.hideResponse(response)
            .subscribe({ }, ErrorLogger::logError))
    }

    /**
     * Must be called before any other state method can take effect, because those methods need an
     * existing state.
     */
    fun selectResponse(
        topic: Topic,
        group: Group,
        response: ResponseV5,
        timestamp: Long?,
        isPinned: Boolean
    ) {
        viewState.p(ConsumptionViewState.Selected(topic, group, response, timestamp, isPinned))
    }
}
