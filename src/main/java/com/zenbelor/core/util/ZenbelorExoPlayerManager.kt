/*
 * Connects an ExoPlayer Player to a PlayerView, a PlayerControlView, a custom SeekBar and an
 * optional subtitle button. It reports video size, playback state, seek-bar drags and errors
 * through the constructor callbacks. setupPlayer, or setupSimpleExoPlayer which first registers a
 * video listener, must run before the other methods. It stores the views and player that
 * updateSubtitleState, togglePlayWhenReady and setPlaybackSpeed read, so until then those methods
 * do nothing. Position moves from a periodic Rx subscription into the seek bar, and from user
 * drags back into the player, gated by the shared seeking flag.
 */
package com.zenbelor.core.util

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import com.zenbelor.core.R
import com.zenbelor.core.extension.applySubtitleStyle
import com.zenbelor.core.extension.focusForAccessibility
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.setAccessibilityDescription
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.feed.VideoPlaybackState
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.video.VideoListener
import io.reactivex.disposables.Disposable
import logging.ErrorLogger
import scheduling.SchedulerProvider
import java.util.concurrent.TimeUnit

class ZenbelorExoPlayerManager(
    private val context: Context,
    private val onVideoSizeChanged: (Int, Int) -> Unit = { _, _ -> },
    private val onTrackingTouchChanged: (Boolean) -> Unit = {},
    private val onVideoPlaybackStateChanged: (VideoPlaybackState) -> Unit = {},
    private val onPlaybackError: (String?, String?) -> Unit = { _, _ -> },
    private val tapToToggleControls: Boolean = true
) {
    // Kept so the tap listener and updateSubtitleState can reach the views after setup; null until
    // setupPlayer runs.
    private var playerView: PlayerView? = null
    private var controlView: PlayerControlView? = null
    var exoPlayer: Player? = null
        private set
    // True only between the seek bar's onStartTrackingTouch and onStopTrackingTouch; callers can
    // read it but only the seek-bar listener writes it.
    var seeking = false
        private set
    private var subtitleButton: ImageButton? = null

    // Works like setupPlayer, but first passes a VideoListener to R() that forwards size changes
    // to the onVideoSizeChanged callback, and takes the seek bar's maximum from the player's
    // duration at the moment of the call.
    fun setupSimpleExoPlayer(
        playerView: PlayerView,
        controlView: PlayerControlView,
        simpleExoPlayer: SimpleExoPlayer,
        customSubtitleButton: ImageButton?,
        customSeekBar: SeekBar
    ): Disposable {
        simpleExoPlayer.R(object : VideoListener {
            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                this@ZenbelorExoPlayerManager.onVideoSizeChanged(height, width)
            }

            override fun onRenderedFirstFrame() {
                // ignore
            }
        })
        return setupPlayer(
            playerView = playerView,
            controlView = controlView,
            exoPlayer = simpleExoPlayer,
            customSubtitleButton = customSubtitleButton,
            customSeekBar = customSeekBar,
            seekBarMax = simpleExoPlayer.duration.toInt()
        )
    }

    // Stores the views and player, binds them, installs every listener and returns the seek-bar
    // subscription, which the caller owns and must dispose to stop the progress writes. Calling it
    // again replaces the stored references but removes no listener added to earlier views or
    // players.
    fun setupPlayer(
        playerView: PlayerView,
        controlView: PlayerControlView,
        exoPlayer: Player,
        customSubtitleButton: ImageButton?,
        seekBarMax: Int = exoPlayer.duration.toInt(),
        customSeekBar: SeekBar
    ): Disposable {
        this.playerView = playerView
        this.controlView = controlView
        this.exoPlayer = exoPlayer
        this.subtitleButton = customSubtitleButton

        playerView.player = exoPlayer
        playerView.findViewById<SubtitleView>(R.id.exo_subtitles)
            .applySubtitleStyle()

        // Set before polling starts so values written from Y() fall in the bar's range; toInt()
        // narrows the Long duration to an Int.
        customSeekBar.max = seekBarMax

        // Tapping the video toggles the controls.
        if (tapToToggleControls) {
            playerView.findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame)
                .setOnClickListener {
                    // A true result from J() selects G(); false, or null when no controlView is
                    // stored, selects P().
                    val controllerShowing = this.controlView?.J() == true
                    if (controllerShowing) {
                        this.controlView?.G()
                    } else {
                        this.controlView?.P()
                    }
                }
        }

        // The timer chain has a 20 ms period and writes Y() into the seek bar on the main thread;
        // errors go to ErrorLogger.
        val seekBarDisposable = io.reactivex.o.interval(20, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                customSeekBar.progress = exoPlayer.Y().toInt()
            }, { ErrorLogger.log(it) })

        exoPlayer.O(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // The maximum is refreshed only when it is already non-zero, so a bar set to 0
                    // at setup stays 0 on later ready states.
                    if (customSeekBar.max != 0) {
                        customSeekBar.max = exoPlayer.duration.toInt()
                    }
                    // Adding 500 ms shifts the spoken duration by half a second before formatting;
                    // for example, 61 700 ms is formatted as 62 200 ms.
                    controlView.findViewById<TextView>(R.id.exo_duration).contentDescription = context.getString(
                        R.string.cd_video_duration,
                        DateUtils.formatHoursMinutesSeconds(
                            playerView.findViewById<TextView>(R.id.exo_duration).context,
                            DateUtils.formatDuration(TimeUnit.MILLISECONDS, (exoPlayer.duration + 500))
                        )
                    )
                    // State is reported only for STATE_READY; other playback states are ignored
                    // here.
                    onVideoPlaybackStateChanged(
                        VideoPlaybackState(
                            currentTime = exoPlayer.Y(),
                            playWhenReady = playWhenReady
                        )
                    )
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                ErrorLogger.log(error)
                // The callback gets null for both arguments; the exception itself only reaches
                // ErrorLogger.
                onPlaybackError(null, null)
            }
        })

        customSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var wasPlaying = false

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress written by the 20 ms timer also arrives here, so the seeking guard
                // keeps those values from being passed back to i(); only progress changes made
                // during a drag go to the player.
                if (seeking) {
                    exoPlayer.i(progress.toLong())
                }
                playerView.findViewById<TextView>(R.id.exo_position).contentDescription =
                    context.getString(
                        R.string.cd_video_position,
                        DateUtils.formatHoursMinutesSeconds(
                            context,
                            DateUtils.formatDuration(TimeUnit.MILLISECONDS, (exoPlayer.Y() + 500))
                        )
                    )
                // Runs on every progress change, including timer ticks, so this callback can fire
                // up to fifty times a second (1000 / 20) during playback.
                onVideoPlaybackStateChanged(
                    VideoPlaybackState(
                        currentTime = exoPlayer.Y(),
                        playWhenReady = exoPlayer.isPlaying
                    )
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
                // Saves the result of I() so onStopTrackingTouch can pass it back to f() when the
                // drag ends.
                wasPlaying = exoPlayer.I()
                // Both timeouts are set to 0 for the duration of the drag.
                playerView.controllerShowTimeoutMs = 0
                controlView.setShowTimeoutMs(0)
                onTrackingTouchChanged(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                exoPlayer.f(wasPlaying)
                // Puts the player view's timeout back to 5000 ms, or 0 when isTalkBackEnabled() is
                // true, and clears the saved flag for the next drag.
                playerView.controllerShowTimeoutMs = if (context.isTalkBackEnabled()) 0
                else TimeUnit.SECONDS.toMillis(5).toInt()
                wasPlaying = false
                onTrackingTouchChanged(false)
            }
        })

        // Routes the seek bar's accessibility scroll actions to fixed-size steps instead of the
        // bar's default handling.
        customSeekBar.accessibilityDelegate = SeekAccessibilityDelegate(exoPlayer)
        // The play and pause handlers each call f(), announce the new state from the opposite
        // button, and move accessibility focus to that button after 1000 ms.
        controlView.findViewById<ImageButton>(R.id.exo_play).setOnClickListener {
            exoPlayer.f(true)
            controlView.findViewById<ImageButton>(R.id.exo_pause)
                .announceForAccessibility(context.getString(R.string.cd_video_playing))
            controlView.findViewById<ImageButton>(R.id.exo_pause)
                .postDelayed(
                    {
                        controlView.findViewById<ImageButton>(R.id.exo_pause)
                            .focusForAccessibility()
                    },
                    1000
                )
        }
        playerView.findViewById<ImageButton>(R.id.exo_pause).setOnClickListener {
            exoPlayer.f(false)
            controlView.findViewById<ImageButton>(R.id.exo_play)
                .announceForAccessibility(context.getString(R.string.cd_video_paused))
            controlView.findViewById<ImageButton>(R.id.exo_play)
                .postDelayed(
                    {
                        controlView.findViewById<ImageButton>(R.id.exo_play)
                            .focusForAccessibility()
                    },
                    1000
                )
        }
        playerView.setAccessibilityDescription(context.getString(R.string.cd_response_record_review_action))
        // Same rule as after a drag: 0 when isTalkBackEnabled() is true, otherwise 5000 ms.
        playerView.controllerShowTimeoutMs = if (context.isTalkBackEnabled()) 0
        else TimeUnit.SECONDS.toMillis(5).toInt()

        return seekBarDisposable
    }

    // The button is shown only when hasSubtitles and canHaveSubtitles are both true; then
    // areSubtitlesOn sets the subtitle view's visibility, the button's selected state and its icon
    // together. Every other combination hides both views, and before setupPlayer each call is a
    // no-op.
    fun updateSubtitleState(hasSubtitles: Boolean, canHaveSubtitles: Boolean, areSubtitlesOn: Boolean) {
        if (hasSubtitles) {
            if (canHaveSubtitles) {
                subtitleButton?.setVisible()
                if (areSubtitlesOn) {
                    playerView?.subtitleView?.setVisible()
                    subtitleButton?.isSelected = true
                    subtitleButton?.setImageResource(R.drawable.ic_subtitles_on)
                } else {
                    playerView?.subtitleView?.hide()
                    subtitleButton?.isSelected = false
                    subtitleButton?.setImageResource(R.drawable.ic_subtitles_off)
                }
            } else {
                playerView?.subtitleView?.hide()
                subtitleButton?.hide()
            }
        } else {
            playerView?.subtitleView?.hide()
            subtitleButton?.hide()
        }
    }

    /**
     * Toggles the [Player]'s play when ready property. Returns the new
     * playWhenReady value.
     */
    fun togglePlayWhenReady(): Boolean {
        // With no player stored, exoPlayer?.I() is null, so the method returns true without
        // calling f().
        val newPlayWhenReadyValue = exoPlayer?.I() != true
        exoPlayer?.f(newPlayWhenReadyValue)

        return newPlayWhenReadyValue
    }

    fun setPlaybackSpeed(
        playbackSpeed: Float
    ) {
        // Does nothing when no player has been set up.
        exoPlayer?.setPlaybackParameters(
            PlaybackParameters(
                playbackSpeed
            )
        )
    }

    // Scroll actions move by one twentieth of the player's duration; for example, a 100 000 ms
    // video steps by 5 000 ms. Other actions go to the default delegate.
    class SeekAccessibilityDelegate(private val exoPlayer: Player) :
        View.AccessibilityDelegate() {

        override fun performAccessibilityAction(host: View?, action: Int, args: Bundle?): Boolean {
            when (action) {
                AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                    // f(false) runs before i() in both directions; a backward step near the start
                    // passes a negative value to i().
                    exoPlayer.f(false)
                    exoPlayer.i(exoPlayer.Y() + (exoPlayer.duration / 20))
                }
                AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                    exoPlayer.f(false)
                    exoPlayer.i(exoPlayer.Y() - (exoPlayer.duration / 20))
                }
                else -> return super.performAccessibilityAction(host, action, args)
            }
            // Returning true reports the scroll action as handled, so the default seek-bar
            // handling is skipped.
            return true
        }
    }
}
