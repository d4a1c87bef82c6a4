/*
 * Rebuilds a MusicMenuViewState by reading each field in the order
 * MusicMenuViewState.writeToParcel wrote it, so a change to the field order on either side must
 * also be made on the other.
 */
package com.zenbelor.recorder.core.ui.menus.music

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.music.Song
import com.zenbelor.recorder.core.music.repository.MusicRepository

class MusicMenuViewStateCreator : Parcelable.Creator<MusicMenuViewState> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): MusicMenuViewState {
        // The presence flag is read first: for example, 0 yields null, while 1 means the song's
        // fields follow and Song.CREATOR consumes them.
        val previewSong: Song? = if (parcel.readInt() == 0) null else Song.CREATOR.createFromParcel(parcel)
        val activeSong: Song? = if (parcel.readInt() == 0) null else Song.CREATOR.createFromParcel(parcel)
        val activeSongVolume = parcel.readFloat()
        val loadStateReadType = parcel.readString()
        // valueOf throws IllegalArgumentException if the stored name matches no LoadState
        // constant, and the !! throws if the string read is null.
        val loadState = MusicRepository.LoadState.valueOf(loadStateReadType!!)

        // Entries are kept exactly as read from the parcel
        val songListSize = parcel.readInt()
        val songList = ArrayList<SongList?>(songListSize)
        // The class loader lets readParcelable resolve the SongList subtype named in the header
        // that writeParcelable stored before each entry.
        for (index in 0 until songListSize) {
            songList.add(
                parcel.readParcelable<SongList>(
                    MusicMenuViewState::class.java.classLoader
                )
            )
        }

        val tabListSize = parcel.readInt()
        val tabs = ArrayList<SongList.MoodName>(tabListSize)
        for (index in 0 until tabListSize) {
            tabs.add(SongList.MoodName.CREATOR.createFromParcel(parcel))
        }

        val isActiveSongPlaying = parcel.readInt() != 0
        val isDownloadingNew = parcel.readInt() != 0

        return MusicMenuViewState(
            previewSong,
            activeSong,
            activeSongVolume,
            loadState,
            songList as List<SongList>,
            tabs,
            isActiveSongPlaying,
            isDownloadingNew
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<MusicMenuViewState>(size)
}
