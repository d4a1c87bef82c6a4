/*
 * Holds a single SimpleExoPlayer that getPlayer creates on demand and implements the shared
 * Playback calls on it. Subclasses reach the player only through getPlayer and setPlayer, and
 * supply their own event listener by overriding getPlayerListener. playerListener maps ready and
 * ended states to start and end callbacks, and any position jump to a stop.
 */
package com.zenbelor.recorder

import android.content.Context
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.VideoListener
import app.res.Playback
import app.res.PlaybackProgressListener

open class ExoPlayerController(private val context: Context) : Playback {

    /**
     * Null until the first getPlayer call, and again after setPlayer(null), which makes the next
     * getPlayer build a new instance.
     */
    private var player: SimpleExoPlayer? = null
    private var listener: PlaybackProgressListener? = null

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> listener?.onPlaybackStart()
                Player.STATE_ENDED -> listener?.onPlaybackEnd()
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            listener?.onPlaybackStop()
        }
    }

    // Created here but never registered with the player
    private val videoListener = object : VideoListener {
        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            listener?.onProgress(width, height)
        }

        override fun onRenderedFirstFrame() = Unit
    }

    override fun getPosition() = getPlayer().duration

    override fun setLooping(isLooping: Boolean) {
        getPlayer().f(isLooping)
    }

    override fun getDuration() = getPlayer().Y()

    override fun release() = getPlayer().release()

    override fun stop() = getPlayer().stop()

    protected open fun getPlayerListener(): Player.EventListener = playerListener

    /**
     * Returns a new instance with default renderers, track selector and load control on each call
     * without storing it; callers store it through getPlayer or setPlayer.
     */
    protected fun createPlayer(): SimpleExoPlayer {

        val trackSelector = DefaultTrackSelector()
        val loadControl = DefaultLoadControl()
        val renderersFactory = DefaultRenderersFactory(context)
        return ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl)
    }

    // Creates the player on first use
    protected fun getPlayer(): SimpleExoPlayer {

        // Read into a local so that the null check and the returned value refer to the same
        // instance.
        var current: SimpleExoPlayer? = player
        if (current == null) {
            current = createPlayer()
            player = current
        }
        return current
    }

    protected fun setPlayer(player: SimpleExoPlayer?) {
        this.player = player
    }
}
