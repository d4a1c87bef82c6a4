/*
 * Turns a playing video model into a DefaultVideoPlayerView.b call on the held view.
 */
package app.lens

import com.belrorix.camerakit.internal.wq8
import com.belrorix.lenses.videoplayer.DefaultVideoPlayerView

class PlayingVideoMapper(
    val videoPlayerView: DefaultVideoPlayerView
) : Mapper<wq8<*, VideoPlayerView.Model>, Any> {
    /**
     * Throws ClassCastException unless source.m is a VideoPlayerView.Model.Playing; its
     * startPosition is passed on.
     */
    override fun apply(source: wq8<*, VideoPlayerView.Model>): Any = DefaultVideoPlayerView.b(
        videoPlayerView,
        (source.m as VideoPlayerView.Model.Playing).startPosition
    )
}
