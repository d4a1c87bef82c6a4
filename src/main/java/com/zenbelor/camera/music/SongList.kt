/*
 * Models the music library list's rows as a sealed Parcelable hierarchy: mood header rows and song
 * rows with per-song UI flags.
 */
package com.zenbelor.camera.music

import android.os.Parcelable
import com.zenbelor.camera.core.models.music.Song
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, every row is one of these two subclasses, which the diff callback relies on.
 */
sealed class SongList : Parcelable {

    /**
     * An item representing a mood name in the music library list
     */
    @Parcelize
    data class MoodName(
        val mood: String,
    ) : SongList()

    /**
     * An item representing a [Song] and other associated information for that song:
     * whether it is being previewed, downloaded, selected or played, and its mood name
     */
    @Parcelize
    data class SongItem(
        val song: Song,
        val isPreviewing: Boolean,
        val isDownloading: Boolean,
        val isSelected: Boolean,
        val isActiveSongPlaying: Boolean,
        val moodName: String
    ) : SongList()
}
