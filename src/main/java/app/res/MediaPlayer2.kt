/*
 * Extends Playback with loading a Uri clip between start and end positions, adding listeners,
 * pausing and setting volume.
 */
package app.res

import android.net.Uri

interface MediaPlayer2 : Playback {
    fun loadClip(uri: Uri, startPosition: Long, endPosition: Long)

    val uri: Uri?

    fun addListener(listener: PlaybackListener)

    fun removeListener(listener: PlaybackListener)

    fun pause()

    fun setVolume(leftVolume: Float)
}
