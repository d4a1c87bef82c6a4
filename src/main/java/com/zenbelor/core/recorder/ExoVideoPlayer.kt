/*
 * Implements VideoPlayer on a player of type r1_2. The player is created on first use and reused
 * by later calls. Two listener objects turn player callbacks into calls on one stored
 * PlaybackProgressListener. setSegments joins the segment files into one source in list order,
 * clipping each segment that has a range. prepare swaps in a new player, so callbacks, segments
 * and the texture view must be set after it to reach that player.
 */
package com.zenbelor.core.recorder

import android.content.Context
import android.net.Uri
import android.view.TextureView
import app.res.PlaybackProgressListener
import app.res.VideoPlayer
import com.zenbelor.recorder.core.model.PlaybackSegment
import com.google.android.exoplayer2.g1_2
import com.google.android.exoplayer2.m_2
import com.google.android.exoplayer2.r1_2
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.i_2
import com.google.android.exoplayer2.source.k0_2
import com.google.android.exoplayer2.source.p_2
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.l_2
import java.util.concurrent.TimeUnit

class ExoVideoPlayer(private val context: Context) :
    VideoPlayer {

    /**
     * This is null until first needed. getOrCreatePlayer fills it, prepare overwrites it, and
     * release leaves it set.
     */
    private var player: r1_2? = null
    /**
     * addCallback overwrites this field, so only the last listener given is notified.
     */
    private var listener: PlaybackProgressListener? = null

    private val playerListener = object : g1_2.b_2 {

        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            when (state) {
                // State 4 is reported as playback end and state 3 as playback start. Other states
                // and playWhenReady are ignored.
                4 -> {
                    listener?.onPlaybackEnd()
                }
                3 -> {
                    listener?.onPlaybackStart()
                }
            }
        }

        // Every discontinuity, whatever its reason, is reported as a stop.
        override fun onPositionDiscontinuity(reason: Int) {
            listener?.onPlaybackStop()
        }
    }

    private val videoListener = object : l_2 {
        override fun onRenderedFirstFrame() = Unit

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // Only the width and height reach the listener, through onProgress. The rotation and
            // pixel ratio are dropped.
            listener?.onProgress(width, height)
        }
    }

    /**
     * Builds a new player with an m_2 renderers factory. It does not touch the player field.
     */
    private fun createPlayer(): r1_2 {
        val renderersFactory = m_2(context)
        return r1_2.Builder(context, renderersFactory).build()
    }

    private fun getOrCreatePlayer(): r1_2 {
        return player ?: createPlayer().also {
            player = it
        }
    }

    override fun getPosition(): Long {
        return getOrCreatePlayer().getDuration()
    }

    /**
     * Both listener objects go to the current player, which is created first if none exists yet.
     */
    override fun addCallback(listener: PlaybackProgressListener) {
        this.listener = listener
        getOrCreatePlayer().O(playerListener)
        getOrCreatePlayer().R(videoListener)
    }

    override fun getCurrentSegmentIndex(): Int {
        return getOrCreatePlayer().e()
    }

    override fun setLooping(looping: Boolean) {
        getOrCreatePlayer().f(looping)
    }

    override fun seekToSegment(offset: Int, position: Long) {
        getOrCreatePlayer().g(offset, position)
    }

    override fun removeCallback(listener: PlaybackProgressListener) {
        getOrCreatePlayer().p(playerListener)
        getOrCreatePlayer().E(videoListener)
    }

    /**
     * Replaces the field with a new player. Listeners, media and the texture view given to the
     * previous player are not passed on to it.
     */
    override fun prepare() {
        player = createPlayer()
    }

    override fun setSegments(segments: List<PlaybackSegment>) {
        // Util.getUserAgent builds this string from the fixed name. Every segment's data source
        // factory uses it.
        val userAgent: String = Util.getUserAgent(context, "user-agent")
        val videoPlayerSegments = segments.map { (file, clipping) ->
            val videoPlayerSegment = k0_2.Factory(DefaultDataSourceFactory(context, userAgent))
                .createMediaSource(Uri.fromFile(file))

            if (clipping != null) {
                // The clipping bounds are converted from milliseconds to microseconds, so a
                // startMs of 1500 becomes 1,500,000.
                ClippingMediaSource(
                    videoPlayerSegment,
                    TimeUnit.MICROSECONDS.convert(clipping.startMs, TimeUnit.MILLISECONDS),
                    TimeUnit.MICROSECONDS.convert(clipping.endMs, TimeUnit.MILLISECONDS)
                )
            } else {
                videoPlayerSegment
            }
        }.toTypedArray()

        // The segments keep their list order before being spread into i_2 and wrapped in p_2.
        val concatenedSource = i_2(*videoPlayerSegments)
        getOrCreatePlayer().P0(p_2(concatenedSource))
    }

    override fun setTextureView(textureView: TextureView) {
        getOrCreatePlayer().A(textureView)
    }

    override fun getDuration2(): Long {
        return getOrCreatePlayer().Y()
    }

    /**
     * Releases the current player, creating one first if none exists. The field keeps the released
     * instance afterwards.
     */
    override fun release() {
        getOrCreatePlayer().release()
    }

    override fun stop() {
        getOrCreatePlayer().stop()
    }
}
