/*
 * Keeps the bottom sheet's state as one LiveData value. setInitialState must run first, because
 * the transcript, error and immersive-reader transitions copy topic, response, studentId and
 * showVideoOptions from the current value and do nothing while it is null. The immersive reader
 * text may need a transcript fetched on a background scheduler.
 */
package com.zenbelor.core.consumption.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidschedulers.MainThreadScheduler
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.repository.response.ResponseRepository
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import logging.TraceLogger
import schedulers.SchedulerProvider

class ResponseBottomSheetViewModel
  constructor(
    private val zenbelorPreferences: ZenbelorPreferences,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val responseRepository: ResponseRepository,
  ) : ViewModel() {
    // Receives the transcript fetch subscription in onOpenImmersiveReaderClicked and is used again
    // in onCleared.
    private val disposables = CompositeDisposable()

    val viewState: LiveData<ResponseBottomSheetViewState>
      get() = _viewState
    private val _viewState = MutableLiveData<ResponseBottomSheetViewState>()

    fun toggleOption() {
      // Flips the stored preference by reading it and writing back its negation; viewState is not
      // touched.
      zenbelorPreferences.setOptionEnabled(!zenbelorPreferences.isOptionEnabled())
    }

    fun setInitialState(
      topic: Topic?,
      response: ResponseV5,
      studentId: Long?,
      showVideoOptions: Boolean,
    ) = viewModelScope.launch {
      // viewModelScope runs on the main dispatcher, where LiveData.value may be set.
      _viewState.value = ResponseBottomSheetViewState.Initial(topic, response, studentId, showVideoOptions)
    }

    fun showTranscriptState() {
      // Inside apply, the bare names refer to the current state's fields, so each transition keeps
      // them unchanged.
      viewState.value?.apply {
        _viewState.value = ResponseBottomSheetViewState.ShowTranscript(topic, response, studentId, showVideoOptions)
      }
    }

    fun hideTranscriptState() {
      viewState.value?.apply {
        _viewState.value = ResponseBottomSheetViewState.HideTranscript(topic, response, studentId, showVideoOptions)
      }
    }

    fun onOpenImmersiveReaderClicked() {
      viewState.value?.apply {
        val response = this.response
        zenbelorAnalytics.trackImmersiveReaderFromResponse()
        // transcript is a nullable Boolean. Only an explicit true fetches it; null or false falls
        // to the plain-text branch.
        if (response.transcript == true) {
          disposables.b(
            responseRepository
              .getTranscriptText(response)
              .B(SchedulerProvider.background())
              .u(MainThreadScheduler.main())
              .subscribe(
                {
                  // For example, text "Intro" and transcript "hello" give "Intro\nhello"; with
                  // null or empty text, the transcript stands alone.
                  val transcriptWithTitleAsFirstLine =
                    if (response.text.isNullOrEmpty()) {
                      it
                    } else {
                      "${response.text}\n$it"
                    }
                  _viewState.value = ResponseBottomSheetViewState.ImmersiveReader(topic, response, studentId, showVideoOptions, response.title ?: "", transcriptWithTitleAsFirstLine)
                },
                TraceLogger::e,
              ),
          )
        } else if (!response.text.isNullOrEmpty()) {
          // Reached only without a transcript and with non-empty text. Empty text leaves the state
          // as it was.
          _viewState.value = ResponseBottomSheetViewState.ImmersiveReader(topic, response, studentId, showVideoOptions, response.title ?: "", response.text ?: "")
        }
      }
    }

    fun showErrorState() {
      viewState.value?.apply {
        _viewState.value = ResponseBottomSheetViewState.Error(topic, response, studentId, showVideoOptions)
      }
    }

    override fun onCleared() {
      super.onCleared()
      disposables.d()
    }
  }
