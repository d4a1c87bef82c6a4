/*
 * Tells RecyclerView's DiffUtil which music list rows are the same item and whether their shown
 * state changed, so only changed rows rebind.
 */
package com.zenbelor.camera.music

import androidx.recyclerview.widget.DiffUtil

/**
 * Adapter callback to find differences in the music library list between old and new objects.
 * Songs are matched by id, other items by equality.
 */
class SongListDiffUtil : DiffUtil.ItemCallback<SongList>() {
    override fun areContentsTheSame(
        oldItem: SongList,
        newItem: SongList,
    ): Boolean {
        // Song rows compare only id, download status and the four UI flags; a change to moodName
        // or other Song fields alone does not rebind the row.
        return if (oldItem is SongList.SongItem && newItem is SongList.SongItem) {
            oldItem.song.id == newItem.song.id &&
                oldItem.song.isDownloaded == newItem.song.isDownloaded &&
                oldItem.isSelected == newItem.isSelected &&
                oldItem.isPreviewing == newItem.isPreviewing &&
                oldItem.isActiveSongPlaying == newItem.isActiveSongPlaying &&
                oldItem.isDownloading == newItem.isDownloading
        } else {
            // Mood rows compare by data class equality of their mood string; a mood row and a song
            // row never match.
            oldItem == newItem
        }
    }

    override fun areItemsTheSame(
        oldItem: SongList,
        newItem: SongList,
    ): Boolean {
        // A song row's identity is its song id, so a row whose flags change is updated in place
        // rather than removed and re-added.
        return if (oldItem is SongList.SongItem && newItem is SongList.SongItem) {
            oldItem.song.id == newItem.song.id
        } else {
            oldItem == newItem
        }
    }
}
