/*
 * Plays a list of recorded segments on the player inherited from ExoPlayerController and renders
 * into a TextureView. setSegments builds one progressive source per file, clipped when trim points
 * exist, and hands them all to the player at once. prepare swaps in a new player, so it must come
 * before addCallback, setSegments and setTextureView, which act on whatever player getPlayer
 * returns at that moment.
 */
package com.zenbelor.recorder

import android.content.Context
import android.net.Uri
import android.view.TextureView
import com.zenbelor.recorder.core.model.PlaybackSegment
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.i_2
import com.google.android.exoplayer2.source.p_2
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import app.res.PlaybackProgressListener
import playback.VideoInteractor
import java.util.concurrent.TimeUnit

class VideoPlayer(private val context: Context) : VideoInteractor, ExoPlayerController(context) {

    /**
     * Receives the frame width and height from videoListener; kept here because the base class's
     * listener field is private.
     */
    private var listener3: PlaybackProgressListener? = null
    private val videoListener: VideoListener = object : VideoListener {
        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            listener3?.onProgress(width, height)
        }

        override fun onRenderedFirstFrame() = Unit
    }

    override fun addCallback(listener: PlaybackProgressListener) {

        listener3 = listener
        getPlayer().O(getPlayerListener())
        getPlayer().R(videoListener)
    }

    override fun getCurrentSegmentIndex() = getPlayer().e()

    override fun seekToSegment(segment: Int, timestamp: Long) {
        getPlayer().g(segment, timestamp)
    }

    override fun removeCallback(listener: PlaybackProgressListener) {

        getPlayer().p(getPlayerListener())
        getPlayer().E(videoListener)
    }

    override fun prepare() {
        // Replaces the held player with a new one; listeners, sources and the texture view given
        // to the previous instance stay with that instance.
        setPlayer(createPlayer())
    }

    // One source per segment, clipped to its trim points when present
    override fun setSegments(segments: List<PlaybackSegment>) {
        val userAgent = Util.getUserAgent(context, "com.zenbelor.recorder")

        // map keeps list order, so the i-th source is built from segments[i], and the spread
        // operator passes the array as separate arguments.
        getPlayer().P0(
            i_2(
                *segments.map { (file, trim) ->
                    val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, userAgent), k9.g_2())
                        .createMediaSource(Uri.fromFile(file))
                    if (trim == null) {
                        mediaSource
                    } else {
                        // Trim points are in milliseconds and the clipping source takes
                        // microseconds: a startMs of 2000 and an endMs of 5000 become 2,000,000
                        // and 5,000,000.
                        val start = TimeUnit.MICROSECONDS.convert(trim.startMs, TimeUnit.MILLISECONDS)
                        val end = TimeUnit.MICROSECONDS.convert(trim.endMs, TimeUnit.MILLISECONDS)
                        ClippingMediaSource(mediaSource, start, end, false, false, true)
                    }
                }
                    .toTypedArray()
            )
                .run { p_2(this) }
        )
    }

    override fun setTextureView(textureView: TextureView) {
        getPlayer().A(textureView)
    }
}
