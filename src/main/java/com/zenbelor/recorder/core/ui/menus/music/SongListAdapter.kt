/*
 * Fills a RecyclerView with a mixed list of mood headings and song rows, picking a view type per
 * item and binding each row from the flags on its SongItem. Song rows load cover art through
 * Coil's image loader. Each row shows one of three things: a playback animation, a download
 * progress bar or an add button. Rows also swap the preview icon and its description. Taps on the
 * add button and on the cover art go back to the caller through the two constructor lambdas, and a
 * cover tap also asks the adapter to rebind that row.
 */
package com.zenbelor.recorder.core.ui.menus.music

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.zenbelor.recorder.core.extension.DiffCallBack
import com.zenbelor.recorder.core.music.Song
import d2.c_2
import databinding.SongItemBinding
import app.ui.binding.TitleBinding
import res.DrawableRes
import app.res.StringRes

internal class SongListAdapter(
    val onItemClick: (SongList.SongItem) -> Unit,
    val onPreviewClick: (Song) -> Unit,
) : ListAdapter<SongList, RecyclerView.ViewHolder>(DiffCallBack()) {

    /**
     * The when has no else branch, so these two subtypes cover every item, and onCreateViewHolder
     * expects only the two constants returned here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SongList.MoodName -> MOOD
        is SongList.SongItem -> SONG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MOOD -> TitleBinding.inflate(inflater, parent, false).let { MoodViewHolder(it) }
            SONG -> SongItemBinding.inflate(inflater, parent, false).let { SongViewHolder(it, parent.context) }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * The casts hold because the holder was created from the view type of the item at this same
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MoodViewHolder -> holder.bind(getItem(position) as SongList.MoodName)
            is SongViewHolder -> holder.bind(getItem(position) as SongList.SongItem)
        }
    }

    inner class MoodViewHolder(
        private val binding: TitleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mood: SongList.MoodName) {
            binding.titleText.text = mood.mood
        }
    }

    inner class SongViewHolder(
        private val binding: SongItemBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(songItem: SongList.SongItem?) {
            songItem?.let { songItem ->
                with(binding) {
                    songName.text = songItem.song.name

                    // A selected song's accessibility label is a formatted string built around the
                    // name, and any other song uses the bare name.
                    songName.contentDescription = if (songItem.isSelected)
                        songName.context.getString(StringRes.b0, songName.text) else songName.text

                    artistName.text = songItem.song.artists

                    val coverArt = playbackButtonCoverArt

                    coverArt.context.imageLoader.enqueue(
                        ImageRequest.Builder(coverArt.context)
                            .data(songItem.song.coverUrl)
                            .target(coverArt)
                            .transformations(c_2(30f))
                            .build(),
                    )

                    addMusic.setOnClickListener {
                        onItemClick(songItem)
                    }

                    // All three status views are hidden first so a recycled holder never keeps a
                    // view left visible for its previous item.
                    playbackAnimation.visibility = View.GONE
                    addMusic.visibility = View.GONE
                    downloadingProgressbar.visibility = View.GONE

                    // Checks run in order, so a selected song that is both downloaded and
                    // downloading shows the animation, and an unselected song always shows the add
                    // button.
                    if (songItem.song.isDownloaded && songItem.isSelected) {
                        playbackAnimation.visibility = View.VISIBLE

                        if (songItem.isActiveSongPlaying.not()) {
                            playbackAnimation.s()
                        } else {
                            playbackAnimation.t()
                        }
                    } else if (songItem.isDownloading && songItem.isSelected) {
                        downloadingProgressbar.visibility = View.VISIBLE
                    } else {
                        addMusic.visibility = View.VISIBLE
                    }

                    val drawable = if (songItem.isPreviewing)
                        ContextCompat.getDrawable(context, DrawableRes.I)
                    else ContextCompat.getDrawable(context,DrawableRes.K)

                    previewButton.setImageDrawable(drawable)
                    coverArt.contentDescription = coverArt.context.getString(if (songItem.isPreviewing) StringRes.H else StringRes.K)
                    // The cover art doubles as the preview toggle, and rebinding this row right
                    // after the callback redraws the icon and description from the item's current
                    // isPreviewing value.
                    coverArt.setOnClickListener {
                        onPreviewClick(songItem.song)
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Any viewType other than these two makes onCreateViewHolder throw
         * IllegalArgumentException.
         */
        const val MOOD = 1
        const val SONG = 2
    }
}
