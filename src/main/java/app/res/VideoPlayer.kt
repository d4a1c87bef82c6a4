/*
 * Extends Playback with playback of a list of PlaybackSegment onto a TextureView, and with seeking
 * to an offset in milliseconds inside a chosen segment.
 */
package app.res

import android.view.TextureView
import com.zenbelor.recorder.core.model.PlaybackSegment

interface VideoPlayer : Playback {
    val currentSegmentIndex: Int
    fun setTextureView(textureView: TextureView)
    fun setSegments(segments: List<PlaybackSegment>)
    fun prepare()
    fun seekToSegment(segmentIndex: Int, offsetMs: Long)
}
