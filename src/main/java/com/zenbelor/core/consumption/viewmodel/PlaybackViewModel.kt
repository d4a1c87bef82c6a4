/*
 * Holds playback screen state for response videos and turns player events into analytics and
 * repository calls. Playback speed is loaded from the saved preference, written back on each
 * change, and can be reloaded with refreshPlaybackSpeed. Mute state is read from MuteRepository,
 * while toggleMute flips the mute preference. Rx subscriptions for loading transcripts, recording
 * views and toggling likes share one CompositeDisposable. A feature observer registered at
 * construction feeds the video-metrics flag, and onCleared removes that observer and disposes the
 * subscriptions.
 */
package com.zenbelor.core.consumption.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.hasCaptions
import com.zenbelor.core.feed.PlaybackSettingsState.PlaybackSpeed
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.repository.MuteRepository
import com.zenbelor.core.repository.response.ResponseRepository
import com.zenbelor.model.Flag
import com.zenbelor.model.ImmersiveReaderTranscript
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import mainthread.MainThreadSchedulers
import logging.TraceLogger

class PlaybackViewModel(
    private val zenbelorPreferences: ZenbelorPreferences,
    private val responseRepository: ResponseRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val muteRepository: MuteRepository,
    private val featureRepository: FeatureRepository
) : ViewModel() {

    private val videoMetricsEnabled = MutableLiveData<Boolean>()
    /**
     * Loaded from the stored preference, so observers get a speed before any setPlaybackSpeed
     * call.
     */
    private val playbackSpeed = MutableLiveData<PlaybackSpeed>().apply {
        value = PlaybackSpeed.create(zenbelorPreferences.playbackSpeed)
    }

    private val immersiveReaderTranscript = MutableLiveData<ImmersiveReaderTranscript>()

    private val muteState = muteRepository.getMuteState()

    private val disposables = CompositeDisposable()

    /**
     * Copies the VIDEO_METRICS_COLLECTION flag value into videoMetricsEnabled each time it is
     * invoked. The same instance is passed to add and remove, so the removal in onCleared matches
     * this registration.
     */
    private val videoMetricsCollectionFeatureObserver =
            FeatureRepository.FeatureObserver(Flag.VIDEO_METRICS_COLLECTION) {
                videoMetricsEnabled.value = it
            }

    init {
        // Registration runs in a coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            featureRepository.addFeatureObserver(videoMetricsCollectionFeatureObserver)
        }
    }

    fun onOpenImmersiveReaderClicked(response: ResponseV5) {
        zenbelorAnalytics.trackImmersiveReaderOpened()
        // The open is tracked every time, but a fetch happens only for captioned responses with no
        // transcript loaded yet. clearImmersiveReaderTranscript sets the value back to null so the
        // next open fetches again. The result is observed on the main thread because
        // LiveData.value may only be set there. A null title or text becomes an empty string, and
        // on error the value stays null and is only logged.
        if (response.hasCaptions() && immersiveReaderTranscript.value == null) {
            disposables.add(
                    responseRepository
                            .getTranscriptText(response)
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(
                                    { transcriptText ->
                                        immersiveReaderTranscript.value =
                                                ImmersiveReaderTranscript(
                                                        title = response.title.orEmpty(),
                                                        transcript = transcriptText.orEmpty()
                                                )
                                    },
                                    { throwable -> TraceLogger.e(throwable) }
                            )
            )
        }
    }

    fun setPlaybackSpeed(speed: PlaybackSpeed?) {
        // A null speed is ignored and changes neither the preference nor the LiveData. The raw
        // speed value is saved first, so refreshPlaybackSpeed rebuilds the same speed through
        // PlaybackSpeed.create.
        if (speed == null) return
        zenbelorPreferences.playbackSpeed = speed.speed
        playbackSpeed.value = speed
    }

    fun onVideoStarted(response: ResponseV5) {
        zenbelorAnalytics.trackVideoStart(
                responseId = response.id,
                topicId = response.topicId,
                gridId = response.gridId
        )
        // The start is always tracked, but a view is recorded only for responses with topic
        // context.
        if (response.hasTopicContext()) {
            disposables.add(
                    responseRepository
                            .recordView(response)
                            .subscribe(
                                    { onVideoStartComplete() },
                                    { throwable -> TraceLogger.e(throwable) }
                            )
            )
        }
    }

    fun refreshPlaybackSpeed() {
        playbackSpeed.value = PlaybackSpeed.create(zenbelorPreferences.playbackSpeed)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending transcript, view and like subscriptions, so their callbacks no
        // longer run after clearing.
        featureRepository.removeFeatureObserver(videoMetricsCollectionFeatureObserver)
        disposables.dispose()
    }

    private fun onVideoStartComplete() {
        // Nothing to do once the view has been recorded
    }

    fun resetMute() {
        muteRepository.reset()
    }

    fun logTopicViewed(topic: TopicEntity) {
        zenbelorAnalytics.trackTopicViewed(topic)
    }

    fun clearImmersiveReaderTranscript() {
        immersiveReaderTranscript.value = null
    }

    fun toggleMute() {
        // Reads the current preference and stores its inverse, so muted true becomes false.
        val newState = !zenbelorPreferences.isMuted
        zenbelorPreferences.setMuted(newState)
    }

    fun getMuteState(): LiveData<Boolean> {
        return muteState
    }

    fun getPlaybackSpeedState(): LiveData<PlaybackSpeed> {
        return playbackSpeed
    }

    fun getAutoPlayEnabled(): LiveData<Boolean> {
        // Returned directly from preferences; this class keeps no copy of its own.
        return zenbelorPreferences.autoplayEnabled
    }

    fun getImmersiveReaderTranscriptState(): LiveData<ImmersiveReaderTranscript> {
        return immersiveReaderTranscript
    }

    fun getVideoMetricsEnabledState(): LiveData<Boolean> {
        return videoMetricsEnabled
    }

    fun onLikeClicked(response: ResponseV5, callback: (ResponseV5) -> Unit) {
        // Reports the state the click leads to. For an already liked response, liked=false is
        // logged and unlikeResponse is called.
        zenbelorAnalytics.trackLikeClicked(
                responseId = response.id,
                topicId = response.topicId,
                gridId = response.gridId,
                liked = !response.isLiked
        )
        if (response.isLiked) {
            // On success the callback gets the response emitted by the repository. On error,
            // doOnError passes back the original response and the subscribe error handler then
            // logs the throwable.
            disposables.add(
                    responseRepository
                            .unlikeResponse(response)
                            // On failure the caller gets the unchanged response back
                            .doOnError { callback(response) }
                            .subscribe({ callback(it) }, { throwable -> TraceLogger.e(throwable) })
            )
        } else {
            disposables.add(
                    responseRepository
                            .likeResponse(response)
                            // On failure the caller gets the unchanged response back
                            .doOnError { callback(response) }
                            .subscribe({ callback(it) }, { throwable -> TraceLogger.e(throwable) })
            )
        }
    }
}
