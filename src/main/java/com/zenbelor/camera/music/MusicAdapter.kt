/*
 * Shows the music picker as one flat list that mixes mood headers and songs, choosing a row layout
 * from the variant of each SongList item. getItemViewType maps each item to a number,
 * onCreateViewHolder inflates the binding for that number, and onBindViewHolder casts the item
 * back to what that holder expects, so the three must stay in step. Song rows draw selected,
 * downloading, previewing and playing state from flags on the item and report taps through the two
 * constructor callbacks.
 */
package com.zenbelor.camera.music

import accessibility.AccessibilityText
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.zenbelor.camera.core.models.music.Song
import com.zenbelor.camera.music.databinding.OcListItemSongBinding
import com.zenbelor.camera.music.databinding.OcMusicMoodHeaderTextBinding

/**
 * onItemClick receives the whole row item when its add button is tapped; onPreviewClick receives
 * only the song when its cover art is tapped.
 */
internal class MusicAdapter(
    val onItemClick: (SongList.SongItem) -> Unit,
    val onPreviewClick: (Song) -> Unit,
) :
    ListAdapter<SongList, RecyclerView.ViewHolder>(SongListDiffUtil()) {

    /**
     * The when has no else branch, so every SongList variant needs a view type here and a matching
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SongList.MoodName -> CATEGORY_HEADER
        is SongList.SongItem -> SONG
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because the holder was created for the view type getItemViewType
        // returned for this same position.
        when (holder) {
            is CategoryViewHolder -> {
                holder.bind(getItem(position) as SongList.MoodName)
            }
            is SongViewHolder -> {
                holder.bind(getItem(position) as SongList.SongItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false in both inflates because RecyclerView adds the row view itself;
        // any view type other than the two constants throws.
        return when (viewType) {
            CATEGORY_HEADER -> {
                val binding: OcMusicMoodHeaderTextBinding =
                    OcMusicMoodHeaderTextBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                CategoryViewHolder(binding)
            }
            SONG -> {
                val binding: OcListItemSongBinding =
                    OcListItemSongBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                SongViewHolder(binding, parent.context)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    inner class CategoryViewHolder(
        private val binding: OcMusicMoodHeaderTextBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mood: SongList.MoodName) {
            binding.sectionHeaderTextView.text = mood.mood
        }
    }

    inner class SongViewHolder(
        private val binding: OcListItemSongBinding,
        private val context: Context,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        @Suppress("LongMethod")
        fun bind(item: SongList.SongItem?) {
            if (item == null) return
            binding.apply {
                musicName.apply {
                    text = item.song.name
                    // The description reuses the name set just above, wrapped in the selected-song
                    // string only when the row is selected.
                    contentDescription =
                        if (item.isSelected) {
                            AccessibilityText.format(
                                context,
                                R.string.oc_acc_selected_song,
                                text
                            )
                        } else {
                            text
                        }
                }
                musicArtist.text = item.song.artists

                playbackButtonCoverArt.load(item.song.coverUrl)

                addMusic.setOnClickListener { onItemClick(item) }

                // The spinner needs both flags: a download flag on an unselected row leaves it
                // hidden.
                downloadingProgressbar.isVisible = item.isDownloading && item.isSelected
                playbackAnimation.apply {
                    isVisible = true
                    // The animation view stays visible in both cases; which of its calls runs
                    // depends on whether the song is playing as the active song or being
                    // previewed.
                    if (!item.isActiveSongPlaying && !item.isPreviewing) {
                        u()
                    } else {
                        setAnimation(R.raw.music_sound_visualizer_white)
                        v()
                    }
                }
                // A selected row hides its add button, so onItemClick cannot fire from that row
                // while it stays selected.
                addMusic.isVisible = !item.isSelected
                playbackButton.load(
                    if (item.isPreviewing) {
                        ContextCompat.getDrawable(context, R.drawable.oc_ic_pause_small)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.oc_ic_play_round)
                    }
                )

                playbackButtonCoverArt.apply {
                    contentDescription =
                        AccessibilityText.format(
                            context,
                            if (item.isPreviewing) {
                                R.string.oc_acc_music_pause_preview_button
                            } else {
                                R.string.oc_acc_music_preview_button
                            }
                        )
                    // After the preview tap is reported, the row is rebound at its current
                    // position so its icon and description reflect the item then held in the list.
                    setOnClickListener {
                        onPreviewClick(item.song)
                        notifyItemChanged(absoluteAdapterPosition)
                    }
                }
            }
        }
    }

    companion object {
        const val CATEGORY_HEADER = 1
        const val SONG = 2
    }
}
