/*
 * When invoked, sets up the VideoPlaybackView with the player, the player view, the transcript
 * flag and the autoplay choice, and wires the full-screen and caption callbacks to the activity's
 * presenter. It then binds captionsEnabled to CaptionsEnabledHandler.
 */
package com.britebex.app.zenbelor.topic.view

import com.google.android.exoplayer2.ui.PlayerView
import com.britebex.app.zenbelor.model.GridV5
import com.britebex.app.zenbelor.view.VideoPlaybackView
import com.britebex.app.zenbelor.lifecycle.ObserverBinder
import f.f.b.b.g1

class PlayerSetupTask(
    private val videoPlaybackView: VideoPlaybackView,
    private val activity: TopicActivity,
    private val player: g1,
    private val playerView: PlayerView,
    private val grid: GridV5?,
    private val autoPlay: Boolean
) : () -> Unit {
    override fun invoke() {
        // transcriptsEnabled falls back to false when grid is null, and the duration is read from
        // the player each time this runs.
        videoPlaybackView.setup(
            exoPlayer = player,
            playerView = playerView,
            transcriptsEnabled = grid?.transcriptsEnabled ?: false,
            autoPlay = autoPlay,
            expectedDuration = player.duration.toInt(),
            onFullScreen = FullScreenDismissedHandler(activity.presenter),
            onCaptionsClicked = CaptionsClickedHandler(activity.presenter)
        )
        ObserverBinder.bind(activity.presenter.captionsEnabled, videoPlaybackView, CaptionsEnabledHandler(videoPlaybackView))
    }
}
