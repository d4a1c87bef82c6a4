/*
 * Common playback contract covering duration, current position, progress callbacks, looping,
 * seeking, stopping and release.
 */
package app.res

interface Playback {
    val duration2: Long
    val position: Long

    fun addCallback(callback: PlaybackProgressListener)

    fun removeCallback(callback: PlaybackProgressListener)

    fun setLooping(looping: Boolean)

    fun release()

    fun seekTo(time: Long)

    fun stop()
}
