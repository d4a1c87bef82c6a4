/*
 * Parcelable snapshot of the music menu: preview and active songs, volume, load and download
 * status, and the song list with its mood tabs; built with all defaults it is the empty,
 * not-initialized state.
 */
package com.zenbelor.camera.music

import android.os.Parcelable
import com.zenbelor.camera.core.models.music.Song
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MusicMenuViewState(
    val previewSong: Song? = null,
    val activeSong: Song? = null,
    val activeSongVolume: Float = 0.5F,
    val loadState: MusicRepository.LoadState = MusicRepository.LoadState.NOT_INITIALIZED,
    val songList: List<SongList> = listOf(),
    val tabs: List<SongList.MoodName> = listOf(),
    val isActiveSongPlaying: Boolean = false,
    val isDownloading: Boolean = false,
) : Parcelable
