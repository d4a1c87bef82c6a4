/*
 * Copies the player's current position, narrowed to Int, into the seek bar's progress whenever
 * invoked; the timestamp argument is ignored.
 */
package com.zenbelor.core.qr

import android.widget.SeekBar
import com.google.android.exoplayer2.r_2

class InitializeSeekbarUpdate(
    private val seekBar: SeekBar,
    private val exoPlayer: r_2
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        seekBar.progress = exoPlayer.currentPosition.toInt()
    }
}
