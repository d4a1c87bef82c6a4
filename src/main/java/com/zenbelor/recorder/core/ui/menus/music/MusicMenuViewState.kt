/*
 * Holds the music menu's state and writes it to a Parcel field by field, in the exact order
 * MusicMenuViewStateCreator reads it back.
 */
package com.zenbelor.recorder.core.ui.menus.music

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.music.Song
import com.zenbelor.recorder.core.music.repository.MusicRepository

data class MusicMenuViewState(
    val previewSong: Song? = null,
    val activeSong: Song? = null,
    val activeSongVolume: Float = .5f,
    val loadState: MusicRepository.LoadState = MusicRepository.LoadState.NOT_INITIALIZED,
    val songList: List<SongList> = emptyList(),
    val tabs: List<SongList.MoodName> = emptyList(),
    val isActiveSongPlaying: Boolean = false,
    val isDownloading: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 alone means no song, while flag 1 is followed by the song's own fields.
        if (previewSong == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            previewSong.writeToParcel(out, flags)
        }

        if (activeSong == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activeSong.writeToParcel(out, flags)
        }

        out.writeFloat(activeSongVolume)
        // The state is stored by its enum name, and the reader maps it back with valueOf.
        out.writeString(loadState.name)
        out.writeInt(songList.size)
        // writeParcelable stores each entry's class before its fields, so the reader can restore
        // either MoodName or SongItem.
        songList.forEach {
            out.writeParcelable(it, flags)
        }

        out.writeInt(tabs.size)
        tabs.forEach {
            // Tabs are written without a class header because each one is a MoodName, read back
            // through its CREATOR.
            it.writeToParcel(out, flags)
        }

        out.writeInt(if (isActiveSongPlaying) 1 else 0)
        out.writeInt(if (isDownloading) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicMenuViewState> = MusicMenuViewStateCreator()
    }
}
