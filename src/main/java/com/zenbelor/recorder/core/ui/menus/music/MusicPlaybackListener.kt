/*
 * Callback contract that reports play state, the current song and playback progress to a listener.
 */
package com.zenbelor.recorder.core.ui.menus.music

import com.zenbelor.recorder.core.music.Song

interface MusicPlaybackListener {
    fun onPlayingChanged(isPlaying: Boolean)

    fun onSongChanged(song: Song)

    fun onProgressChanged(progress: Float)
}
