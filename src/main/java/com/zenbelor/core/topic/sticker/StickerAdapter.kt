/*
 * Shows stickers in a RecyclerView and reports the one a user taps. Binding a row shows its
 * spinner, clears the old image and loads the sticker's SVG. The row gets a click listener only
 * when the load ends. On success the listener passes the sticker to onStickerSelected. On failure
 * the row shows a fallback image and the listener retries the load. DiffUtil decides which rows
 * rebind.
 */
package com.zenbelor.core.topic.sticker

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.extension.clearImage
import com.zenbelor.core.extension.load
import com.zenbelor.core.extension.setGone
import com.zenbelor.core.extension.setVisibility
import com.zenbelor.core.extension.toDisplayImageRequest
import com.zenbelor.model.Sticker
import databinding.StickerItemBinding

internal class StickerAdapter(
    private val onStickerSelected: (Sticker) -> Unit
) : ListAdapter<Sticker, StickerAdapter.ViewHolder>(diffCallback) {

    /**
     * Holds the row's views so that each bind skips looking them up again.
     */
    class ViewHolder(binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val stickerImageView: ImageView = binding.stickerImageView
        val loadingProgressBar: ProgressBar = binding.loadingProgressBar
    }

    private fun loadSticker(holder: ViewHolder, sticker: Sticker) {
        holder.loadingProgressBar.setVisibility()
        holder.stickerImageView.clearImage()

        holder.stickerImageView.load(
            sticker.assets.svg.toDisplayImageRequest(),
            failure = fun(_: Throwable) {
                // Posting to the row's view runs these updates on its UI thread, whatever thread
                // the callback came on.
                holder.itemView.post {
                    holder.loadingProgressBar.setGone()
                    holder.stickerImageView.setImageResource(R.drawable.ic_credential_phone_number)
                    // Tapping a failed sticker retries the load
                    holder.itemView.setOnClickListener { loadSticker(holder, sticker) }
                }
            },
            success = fun(_: Drawable) {
                holder.itemView.post {
                    holder.loadingProgressBar.setGone()
                    holder.itemView.setOnClickListener { onStickerSelected(sticker) }
                }
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sticker = getItem(position)
        loadSticker(holder, sticker)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = StickerItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Sticker>() {
            override fun areItemsTheSame(old: Sticker, new: Sticker): Boolean {
                // Stickers with the same id count as the same sticker, so a changed row is updated
                // in place instead of being removed and re-added.
                return old.id == new.id
            }

            override fun areContentsTheSame(old: Sticker, new: Sticker): Boolean {
                // Only names are compared, so a sticker with the same id and name is not rebound
                // even if its other fields differ.
                return old.name == new.name
            }
        }
    }
}
