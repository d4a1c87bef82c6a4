/*
 * Throttles seeking during trim progress, so positions within 300ms of the last seek are dropped.
 */
package com.zenbelor.camera.telriren.playback.integration

import kotlin.math.abs

/**
 * Moves playback of [fragment] to trim progress positions as they are reported.
 */
internal class TrimProgressReporter(
    private val fragment: PlaybackFragment
) {
    /**
     * Null until the first seek, so the first reported progress always seeks.
     */
    private var lastProgressMs: Long? = null

    /**
     * @param progressMs How far into playback to seek.
     */
    @Suppress("MagicNumber")
    operator fun invoke(progressMs: Long) {
        // Only seek once the progress is at least 300ms away from the last reported position.
        if (lastProgressMs == null ||
            abs(lastProgressMs!! - progressMs) >= 300
        ) {
            fragment.playerWrapper?.seekTo(progressMs)
            lastProgressMs = progressMs
            // Dispatched only after an actual seek, never for dropped positions.
            fragment.dispatchPlaybackEnd()
        }
    }
}
