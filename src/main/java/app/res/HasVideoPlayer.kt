/*
 * Marks a type that exposes a VideoPlayer for playback control.
 */
package app.res

interface HasVideoPlayer {
    val videoPlayer: VideoPlayer
}
