/*
 * Defines two parcelable kinds of song list entry, a mood name and a song item, and each writes
 * its own fields to a Parcel that a separate creator class reads back.
 */
package com.zenbelor.recorder.core.ui.menus.music

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.music.Song

sealed class SongList : Parcelable {

    data class MoodName(val mood: String) : SongList() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mood)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MoodName> = MoodNameCreator()
        }
    }

    data class SongItem(
        val song: Song,
        val isPreviewing: Boolean,
        val isDownloading: Boolean,
        val isSelected: Boolean,
        val isActiveSongPlaying: Boolean,
        val moodName: String
    ) : SongList() {
        override fun describeContents() = 0

        /**
         * The song goes first, then the four flags in this order, then the mood name;
         * SongItemCreator reads them by position, so reordering here breaks it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            song.writeToParcel(out, flags)
            out.writeInt(if (isPreviewing) 1 else 0)
            out.writeInt(if (isDownloading) 1 else 0)
            out.writeInt(if (isSelected) 1 else 0)
            out.writeInt(if (isActiveSongPlaying) 1 else 0)
            out.writeString(moodName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SongItem> = SongItemCreator()
        }
    }
}
