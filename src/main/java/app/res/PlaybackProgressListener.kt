package app.res

/** Interface for callbacks corresponding to the [Playback] */
interface PlaybackProgressListener {
    fun onPlaybackStart()

    fun onPlaybackStop()

    fun onPlaybackEnd()

    /**
     * progress and duration are Int here, while Playback reports Long values.
     */
    fun onProgress(
        progress: Int,
        duration: Int,
    )
}
