/*
 * Turns a MediaTypes value into a PlaybackViewState published through LiveData for a fullscreen
 * viewer. Vimeo links and the response bottom sheet need network calls. Those calls are observed
 * on the main thread and their subscriptions are collected so onCleared can dispose them. The
 * response sheet moves between ResponseState and BottomSheetState, and the bottom state keeps the
 * earlier state so the view can step back. Playback speed and autoplay are stored in
 * ZenbelorPreferences, so they persist beyond this ViewModel.
 */
package com.zenbelor.core.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.extension.buildImageUrl
import com.zenbelor.core.extension.createMediaSource
import com.zenbelor.core.extension.createTranscriptMediaSource
import com.zenbelor.core.feed.PlaybackSettingsState.PlaybackSpeed
import com.zenbelor.core.playback.PlaybackViewState.BottomSheetState
import com.zenbelor.core.playback.PlaybackViewState.ErrorState
import com.zenbelor.core.playback.PlaybackViewState.ImageState
import com.zenbelor.core.playback.PlaybackViewState.ReportState
import com.zenbelor.core.playback.PlaybackViewState.ResponseState
import com.zenbelor.core.playback.PlaybackViewState.UrlState
import com.zenbelor.core.playback.PlaybackViewState.VideoState
import com.zenbelor.core.playback.PlaybackViewState.YoutubeState
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.MediaTypes
import com.zenbelor.model.PlaybackContext
import com.google.android.exoplayer2.upstream.a_2
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.TraceLogger
import vimeo.VimeoApi

class FullscreenMediaViewModel(
    private val zenbelorPreferences: ZenbelorPreferences,
    private val vimeoApi: VimeoApi,
    private val groupRepository: GroupRepository,
    private val topicRepository: TopicRepository,
    private val okHttpDataSource: a_2.a_3
) : ViewModel() {

    /**
     * This single state holder drives the screen; returnToResponseSheet and
     * onShowResponseBottomSheetClicked read its current value to decide whether a transition is
     * allowed.
     */
    private val viewState = MutableLiveData<PlaybackViewState>()
    /**
     * The speed is seeded from the stored preference at construction, so observers get a value
     * immediately.
     */
    private val playbackSpeed = MutableLiveData<PlaybackSpeed>().apply { value = PlaybackSpeed.fromValue(zenbelorPreferences.playbackSpeed) }
    /**
     * Every Rx subscription is added here so that all pending requests are cancelled together in
     * onCleared.
     */
    private val disposables = CompositeDisposable()

    private fun loadVimeoUrl(url: String) {
        // The video id is the last path segment without its query string
        val vimeoVideoId = url.split("/").last().split('?').first()
        // Observing on the main thread is required because LiveData.setValue must be called on the
        // main thread.
        disposables.add(
            vimeoApi.getVideo(vimeoVideoId).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response -> onVimeoUrlRetrieved(response) },
                { throwable -> onVideoLoadError(throwable) }
            )
        )
    }

    /**
     * Only the stored flag changes. The view state is untouched, and getAutoplayEnabled reads the
     * flag from preferences.
     */
    fun toggleAutoplay() {
        zenbelorPreferences.autoplayEnabled = !zenbelorPreferences.autoplayEnabled
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending Vimeo and topic requests, so their callbacks cannot write to
        // viewState after the ViewModel is cleared.
        disposables.dispose()
    }

    private fun onVideoLoadError(throwable: Throwable) {
        TraceLogger.logError(throwable)
        viewState.value = ErrorState()
    }

    private fun onVimeoUrlRetrieved(jsonObject: JsonObject) {
        // Takes the url of the first entry in request.files.progressive; no other entry is
        // considered.
        val vimeoUrl = (jsonObject.getAsJsonObject("request").getAsJsonObject("files").getAsJsonArray("progressive")[0] as JsonObject).get("url").asString
        viewState.value = UrlState(vimeoUrl)
    }

    fun setPlaybackSpeed(speed: PlaybackSpeed?) {
        // A null speed is ignored. Otherwise the raw speed value is persisted and then the enum is
        // published.
        if (speed == null) return
        zenbelorPreferences.playbackSpeed = speed.speed
        playbackSpeed.value = speed
    }

    fun returnToResponseSheet() {
        // This acts only while the sheet is shown. It restores the saved ResponseState, so the
        // response's transcript media source is reused rather than rebuilt.
        val bottomState = viewState.value as? BottomSheetState ?: return
        viewState.value = bottomState.responseState
    }

    fun onShowResponseBottomSheetClicked() {
        val responseState = viewState.value as? ResponseState ?: return
        // The `!!` operators throw if the response lacks a topicId or gridId. The original
        // ResponseState is stored in the new state for returnToResponseSheet.
        topicRepository.getTopic(responseState.response.topicId!!, responseState.response.gridId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { topic -> viewState.value = BottomSheetState(topic, responseState.response, responseState, responseState.parentCreatorName) },
                {
                    TraceLogger.logError(it)
                    viewState.value = ErrorState()
                }
            ).let(disposables::add)
    }

    fun loadMedia(mediaTypes: MediaTypes, showMediaOverlays: Boolean) {
        // The three image-like types share buildImageUrl. VimeoVideo leaves the state unchanged
        // until the lookup finishes, and None keeps whatever was shown before.
        when (mediaTypes) {
            is MediaTypes.Image -> viewState.value = ImageState(mediaTypes.url.buildImageUrl())
            is MediaTypes.GiphyImage -> viewState.value = ImageState(mediaTypes.url.buildImageUrl())
            is MediaTypes.Emoji -> viewState.value = ImageState(mediaTypes.url.buildImageUrl())
            is MediaTypes.Report -> viewState.value = ReportState(mediaTypes.report, showMediaOverlays)
            is MediaTypes.Response -> viewState.value = ResponseState(mediaTypes.response,
                    mediaTypes.response.createTranscriptMediaSource(
                            PlaybackContext.Topic, okHttpDataSource),
                    showMediaOverlays, mediaTypes.parentCreatorName)
            is MediaTypes.ZenbelorVideo -> {
                // The transcript source is null when the video has no transcript url.
                viewState.value = VideoState(
                    mediaTypes.url,
                    mediaTypes.transcriptUrl?.createMediaSource(okHttpDataSource),
                    showMediaOverlays
                )
            }
            is MediaTypes.VimeoVideo -> loadVimeoUrl(mediaTypes.url)
            is MediaTypes.YoutubeVideo -> viewState.value = YoutubeState(mediaTypes.url)
            is MediaTypes.Error -> viewState.value = ErrorState()
            MediaTypes.None -> { /* no-op */ }
        }
    }

    /**
     * Only read-only LiveData is exposed, so state changes go through this ViewModel's methods.
     */
    fun getPlaybackSpeed(): LiveData<PlaybackSpeed> = playbackSpeed
    fun getAutoplayEnabled(): LiveData<Boolean> = zenbelorPreferences.observeAutoplayEnabled()
    fun getViewState(): LiveData<PlaybackViewState> = viewState
}
