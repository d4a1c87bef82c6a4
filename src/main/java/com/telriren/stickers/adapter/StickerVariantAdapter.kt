/*
 * Shows a list of sticker variants, inflating one StickerViewHolder per row and binding each item
 * by position. Updates are diffed through StickerDiffCallback. Clicks go to the caller's handler,
 * and long clicks get a no-op handler. When a row is recycled, its pending image request is
 * cancelled.
 */
package com.telriren.stickers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zenbelor.camera.core.stickers.StickerItem
import com.telriren.stickers.adapter.viewholder.StickerViewHolder
import databinding.ItemStickerBinding

/**
 * Adapter for displaying sticker variants.
 */
internal class StickerVariantAdapter(
    private val onStickerClick: (StickerItem) -> Unit,
) : ListAdapter<StickerItem, StickerViewHolder>(
    StickerDiffCallback(),
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = ItemStickerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The empty long-click lambda means items with variants still consume a long press, since
        // the holder returns true, but nothing happens.
        return StickerViewHolder(
            binding = binding,
            onStickerClick = onStickerClick,
            onStickerLongClick = { _, _ -> },
        )
    }

    override fun onViewRecycled(holder: StickerViewHolder) {
        super.onViewRecycled(holder)
        // Disposing here stops an image load for the old item from landing in a view that is being
        // reused.
        holder.releaseImage()
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class StickerDiffCallback : DiffUtil.ItemCallback<StickerItem>() {
        /**
         * Item identity is the sticker id only, so duplicate ids are treated as the same row.
         */
        override fun areItemsTheSame(oldItem: StickerItem, newItem: StickerItem): Boolean =
            oldItem.id == newItem.id

        /**
         * Only stickerIconType is compared, so a change to another field of an item with the same
         * id does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: StickerItem, newItem: StickerItem): Boolean =
            oldItem.stickerIconType == newItem.stickerIconType
    }
}
