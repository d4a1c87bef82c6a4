/*
 * When invoked, configures a VideoPlaybackView for the given player and player view and routes
 * full-screen and caption clicks to the activity's presenter. It then binds the presenter's
 * captionsEnabled state to CaptionsEnabledFunction so that caption changes reach the view.
 */
package com.britebex.app.zenbelor.topic.view

import com.google.android.exoplayer2.ui.PlayerView
import com.britebex.app.zenbelor.model.GridV5
import com.britebex.app.zenbelor.view.VideoPlaybackView
import com.britebex.app.zenbelor.lifecycle.ObserverBinder
import f.f.b.b.g1

internal class PlayerSetupAction(
    private val videoPlaybackView: VideoPlaybackView,
    private val activity: TopicActivity,
    private val player: g1,
    private val playerView: PlayerView,
    private val grid: GridV5?,
    private val autoPlay: Boolean
) : () -> Unit {
    override fun invoke() {
        // A null grid yields transcriptsEnabled false, and expectedDuration reads player.duration
        // at invoke time, not at construction.
        videoPlaybackView.setup(
            exoPlayer = player,
            playerView = playerView,
            transcriptsEnabled = grid?.transcriptsEnabled ?: false,
            autoPlay = autoPlay,
            expectedDuration = player.duration.toInt(),
            onFullScreen = FullScreenDismissedFunction(activity.presenter),
            onCaptionsClicked = CaptionsClickedFunction(activity.presenter)
        )
        ObserverBinder.bind(activity.presenter.captionsEnabled, videoPlaybackView, CaptionsEnabledFunction(videoPlaybackView))
    }
}
