package com.zenbelor.recorder.core.view.live

/**
 * A two-method contract for starting and stopping playback.
 */
interface PlaybackControl {
    fun start()
    fun stop()
}
