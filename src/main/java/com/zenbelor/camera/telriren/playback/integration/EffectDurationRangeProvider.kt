/*
 * Builds a start and end pair from the fragment's pendingPairOf.
 */
package com.zenbelor.camera.telriren.playback.integration

internal class EffectDurationRangeProvider(private val fragment: PlaybackFragment) :
    () -> Pair<Long, Long> {
    override fun invoke(): Pair<Long, Long> {
        // The first component is the length and the second is the start.
        val (trackLength, trackStart) = fragment.pendingPairOf
        val start = trackStart.toLong()
        // For example, length 500 and start 1000 give the pair (1000, 1500).
        val end = start + trackLength.toLong()
        return Pair(start, end)
    }
}
