/*
 * Declares three observe methods, for the music enabled flag, volume and selected song, each
 * returning e1_2.
 */
package com.zenbelor.recorder.core.ui

import com.zenbelor.recorder.core.music.Song
import kotlinx.coroutines.flow.e1_2

interface AudioFlows {
    fun observeIsMusicEnabled(): e1_2<Boolean>
    fun observeVolume(): e1_2<Float>
    fun observeSelectedSong(): e1_2<Song?>
}
