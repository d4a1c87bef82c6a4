package com.zenbelor.core.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.api.ApiConfig
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.PlaybackSettingsState.PlaybackSpeed
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.Group
import com.zenbelor.model.MediaTypes
import com.zenbelor.model.Topic
import com.google.gson.JsonObject

/**
 * The [ViewModel] responsible for driving the fullscreen playback screen state.
 *
 * It provides three types of [LiveData]:
 * - [playbackSpeed] Provides the current [PlaybackSettingsState.PlaybackSpeed].
 * - [getCaptionsEnabled]  Provides whether captions are turned on or off.
 * - [playbackState]  Provides various [FullscreenPlaybackViewState] states.
 *
 */
class PlaybackViewModel(
    private val zenbelorPreferences: AppPreferences,
    private val vimeoApi: ApiConfig,
    private val groupRepository: GroupRepository,
    private val topicRepository: TopicRepository
) : ViewModel() {

    private val disposables = io.reactivex.disposables.a_2()
    private val playbackSpeed = MutableLiveData<PlaybackSpeed>().apply {
        // Seeded from the stored value, so the first observer sees the saved speed.
        // setPlaybackSpeed writes the same value back.
        p(PlaybackSpeed.fromSpeed(zenbelorPreferences.getPlaybackSpeed()))
    }
    private val playbackState = MutableLiveData<FullscreenPlaybackViewState>()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * Parse out and load a Vimeo video URL.
     */
    private fun loadVimeoVideo(url: String) {
        url.split("/").last().split('?').first().let { videoId ->
            disposables.b(vimeoApi
                .getVideo(videoId)
                .A(dg.a_2.a())
                .subscribe(::onVimeoResponse, ::onVimeoError)
            )
        }
    }

    /**
     * Combine the 2-Rx calls for Group & Topic for [FullscreenPlaybackViewState.ResponseVideo]
     */
    private fun combineGroupAndTopic(group: Group, topic: Topic): Pair<Group, Topic> {
        return Pair(group, topic)
    }

    /**
     * Handles the [FullscreenPlaybackViewState.ResponseVideo] group topic combine
     */
    private fun onGroupTopicLoaded(
        viewState: FullscreenPlaybackViewState.ResponseVideo,
        pair: Pair<Group, Topic>
    ) {
        // Ready keeps the ResponseVideo it came from, so restorePreviousState can return to it.
        playbackState.p(FullscreenPlaybackViewState.Ready(
            group = pair.first,
            topic = pair.second,
            response = viewState.response,
            previousViewState = viewState
        ))
    }

    /**
     * Handles errors for the GroupTopic pair.
     */
    private fun onGroupTopicError(e: Throwable) {
        // A failure in either the group or the topic lookup ends in the same generic Error state.
        ij.a_2.d(e)
        playbackState.p(FullscreenPlaybackViewState.Error())
    }

    /**
     * Display an error screen when a vimeo video call fails.
     */
    private fun onVimeoError(e: Throwable) {
        // Any failed Vimeo lookup shows the generic Error state instead of a video.
        ij.a_2.d(e)
        playbackState.p(FullscreenPlaybackViewState.Error())
    }

    /**
     * Handle when a vimeo video call succeeds.
     */
    private fun onVimeoResponse(json: JsonObject) {
        (json.getAsJsonObject("request").getAsJsonObject("files").getAsJsonArray("progressive")
            .get(0) as JsonObject).get("url").asString.let { url ->
                playbackState.p(FullscreenPlaybackViewState.VimeoVideo(videoUrl = url))
            }
    }

    /**
     * The current playback speed.
     */
    fun getPlaybackSpeed(): LiveData<PlaybackSpeed> {
        return playbackSpeed
    }

    /**
     * Whether the closed captions are enabled or not.
     */
    fun getCaptionsEnabled(): LiveData<Boolean> {
        // toggleCaptions only writes the preference and updates no state here. Captions observers
        // depend on this preference-backed source.
        return zenbelorPreferences.observeClosedCaptions()
    }

    /**
     * The fullscreen playback state, whether it's showing a video, image, or other content.
     */
    fun getPlaybackState(): LiveData<FullscreenPlaybackViewState> {
        return playbackState
    }

    /**
     * Toggle the state of the display for closed captions.
     */
    fun toggleCaptions() {
        // Read-then-write flip of the stored flag. Two calls return it to its starting value.
        val updated = !zenbelorPreferences.isClosedCaptionsEnabled()
        zenbelorPreferences.setClosedCaptions(updated)
    }

    /**
     * Set the new playback speed to be used.
     */
    fun setPlaybackSpeed(speed: PlaybackSpeed) {
        // Stores speed.speed, the value fromSpeed reads back when this view model is next created.
        zenbelorPreferences.setPlaybackSpeed(speed.speed)
        playbackSpeed.p(speed)
    }

    /**
     * Sets the last [FullscreenPlaybackViewState.Video] state from [FullscreenPlaybackViewState.Ready].
     */
    fun restorePreviousState() {
        (playbackState.value as? FullscreenPlaybackViewState.Ready)
            ?.previousViewState?.let { previousState ->
                playbackState.p(previousState)
            }
    }

    /**
     * Loads the group and topic for the current [FullscreenPlaybackViewState.ResponseVideo].
     */
    fun loadResponseDetails() {
        (playbackState.value as? FullscreenPlaybackViewState.ResponseVideo)?.let { state ->
            disposables.b(groupRepository
                .getGroup(state.response.gridId)
                .O(
                    topicRepository.getTopic(state.response.topicId, state.response.gridId)
                ) { group, topic -> combineGroupAndTopic(group, topic) }
                .A(dg.a_2.a())
                .subscribe({ onGroupTopicLoaded(state, it) }, ::onGroupTopicError)
            )
        }
    }

    /**
     * Updates the [MediaTypes] details for the [playbackState] and [LiveData].
     */
    fun selectMedia(mediaTypes: MediaTypes, captionsEnabled: Boolean) {
        when (mediaTypes) {
            // None leaves the current state untouched.
            MediaTypes.None -> {
                // do-nothing
            }
            is MediaTypes.Error -> {
                playbackState.p(FullscreenPlaybackViewState.Error())
            }
            is MediaTypes.YoutubeVideo -> {
                playbackState.p(FullscreenPlaybackViewState.YoutubeVideo(mediaTypes.url))
            }
            is MediaTypes.VimeoVideo -> {
                // No state is set here. The state changes only when the Vimeo call succeeds or
                // fails.
                loadVimeoVideo(mediaTypes.url)
            }
            is MediaTypes.ZenbelorVideo -> {
                playbackState.p(FullscreenPlaybackViewState.Video(
                    url = mediaTypes.url,
                    transcriptUrl = mediaTypes.transcriptUrl,
                    captionsEnabled = captionsEnabled
                ))
            }
            is MediaTypes.Image -> {
                // Images, emoji and GIPHY images all become Image2 through the same URL
                // conversion.
                playbackState.p(FullscreenPlaybackViewState.Image2(mediaTypes.url.toZenbelorImageUrl()))
            }
            is MediaTypes.Emoji -> {
                playbackState.p(FullscreenPlaybackViewState.Image2(mediaTypes.url.toZenbelorImageUrl()))
            }
            is MediaTypes.GiphyImage -> {
                playbackState.p(FullscreenPlaybackViewState.Image2(mediaTypes.url.toZenbelorImageUrl()))
            }
            is MediaTypes.Response -> {
                // Only the response is stored here. loadResponseDetails acts only while this is
                // the current state.
                playbackState.p(FullscreenPlaybackViewState.ResponseVideo(
                    response = mediaTypes.response,
                    captionsEnabled = captionsEnabled
                ))
            }
        }.exhaustive
    }
}
