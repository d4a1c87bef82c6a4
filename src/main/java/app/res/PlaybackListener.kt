/*
 * Receives start, pause and completion events from a MediaPlayer2 registered through addListener.
 */
package app.res

interface PlaybackListener {
    fun onStarted()
    fun onPaused()
    fun onCompleted()
}
