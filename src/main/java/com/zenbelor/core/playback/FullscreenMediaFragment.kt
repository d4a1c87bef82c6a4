/*
 * Holds the function objects that the fullscreen media fragment hands to observers and players.
 * The inner classes pass view state, captions, playback speed, playback state and error updates on
 * to the fragment's own handlers. The nested classes pull a YouTube video id out of a URL, and
 * supply the hosting activity's ViewModelStore and default factory, so view models created through
 * them are scoped to the activity rather than the fragment.
 */
package com.zenbelor.core.playback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenbelor.core.extension.abandonAudioFocus
import com.zenbelor.core.extension.requestAudioFocus
import com.zenbelor.core.extension.setKeepScreenOn
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.VideoPlaybackState

class FullscreenMediaFragment : Fragment() {

    inner class ViewStateObserver : Function1<FullscreenPlaybackViewState, Unit> {
        override fun invoke(viewState: FullscreenPlaybackViewState) { updateViewState(viewState) }
    }

    inner class CaptionsObserver : Function1<Boolean, Unit> {
        override fun invoke(enabled: Boolean) { updateCaptions(enabled) }
    }

    inner class PlaybackSpeedObserver : Function1<PlaybackSettingsState.PlaybackSpeed, Unit> {
        override fun invoke(playbackSpeed: PlaybackSettingsState.PlaybackSpeed) { updatePlaybackSpeed(playbackSpeed) }
    }

    /**
     * Keeps the screen on and holds audio focus only while playing is true, and releases both as
     * soon as a non-playing state arrives; a detached fragment has no activity, so nothing
     * happens.
     */
    inner class PlaybackStateListener : Function1<VideoPlaybackState, Unit> {
        override fun invoke(videoPlaybackState: VideoPlaybackState) {
            activity?.setKeepScreenOn(videoPlaybackState.playing)
            if (videoPlaybackState.playing) {
                activity?.requestAudioFocus()
            } else {
                activity?.abandonAudioFocus()
            }
        }
    }

    inner class PlaybackErrorListener : Function2<String, String, Unit> {
        override fun invoke(title: String, message: String) { showPlaybackError(title, message) }
    }

    class YoutubeVideoIdListener(private val videoUrl: String) : kf.a_2() {
        // Extracts the YouTube video id from the URL and hands it to the player.
        override fun v(youTubePlayer: jf.a_2) {
            Regex("^.*((youtu.be\\/)|(v\\/)|(\\/u\\/\\w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*")
                .matchEntire(videoUrl)
                ?.groups
                ?.get(7)
                ?.value
                ?.let { youTubePlayer.f(it, 0f) }
        }
    }

    /**
     * Resolved lazily: requireActivity throws if the fragment isn't attached when invoke runs, so
     * it must only be called after attachment.
     */
    class ActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    class ActivityViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
