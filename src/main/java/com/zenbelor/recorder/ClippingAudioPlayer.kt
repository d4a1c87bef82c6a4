/*
 * Plays one file from a uri, clipped from a start offset, on the player inherited from
 * ExoPlayerController. loadClip wraps a progressive source in a ClippingMediaSource, hands it to
 * the player and records the uri, so a repeat call with the same path is skipped. playerListener2
 * turns ready, ended and position-jump events into PlaybackListener calls on listener2, and
 * getPlayerListener returns it in place of the base listener. release drops both the player and
 * the uri, so the next loadClip starts on a fresh player.
 */
package com.zenbelor.recorder

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.p_2
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import app.res.MediaPlayer2
import app.res.PlaybackListener
import java.util.concurrent.TimeUnit

class ClippingAudioPlayer(private val context: Context) : ExoPlayerController(context), MediaPlayer2 {

    /**
     * Uri of the clip currently in the player; null before the first load and after release.
     */
    private var uri: Uri? = null
    private var listener2: PlaybackListener? = null
    private val playerListener2: Player.EventListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> listener2?.onStarted()
                Player.STATE_ENDED -> listener2?.onCompleted()
            }
        }

        // Every discontinuity, whatever its reason, reaches the listener as a pause.
        override fun onPositionDiscontinuity(reason: Int) {
            listener2?.onPaused()
        }
    }

    override fun addListener(listener: PlaybackListener) {
        getPlayer().p(getPlayerListener())
    }

    override fun removeListener(listener: PlaybackListener) {
        listener2 = listener
        getPlayer().O(getPlayerListener())
    }

    override fun seekTo(timestamp: Long) {
        getPlayer().i(timestamp)
    }

    override fun getUri(): Uri? = uri

    // Loads the clip only when its path differs from the current one
    override fun loadClip(uri: Uri?, offsetMs: Long, durationMs: Long) {

        if (uri == null) return

        // With nothing loaded yet the right side is null, so any uri that has a path gets loaded.
        if (uri.path != getUri()?.path) {

            val userAgent = Util.getUserAgent(context, "com.zenbelor.recorder")
            val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
            val mediaSource = ProgressiveMediaSource.Factory(
                dataSourceFactory,
                k9.g_2().apply {
                    d(true)
                }
            )
                .createMediaSource(uri)

            // ClippingMediaSource takes microseconds, so an offsetMs of 1500 becomes a start of
            // 1,500,000.
            val start = TimeUnit.MICROSECONDS.convert(offsetMs, TimeUnit.MILLISECONDS)
            val clipped = ClippingMediaSource(
                mediaSource,
                start,
                durationMs, false, false, true
            )
            getPlayer().P0(p_2(clipped))
            // Recorded only after the new source is set, so the next path check compares against
            // the clip now in the player.
            setUri(uri)
        }
    }

    override fun pause() {
        getPlayer().f(false)
    }

    override fun release() {
        getPlayer().release()
        setPlayer(null)
        setUri(null)
    }

    override fun getPlayerListener(): Player.EventListener = playerListener2

    override fun setVolume(volume: Float) {
        if (getPlayer().L0() != volume) {
            getPlayer().Z0(volume)
        }
    }

    fun setUri(uri: Uri?) {
        this.uri = uri
    }
}
