/*
 * Binds pages of sticker items into sticker rows, loads each thumbnail and reports taps through
 * the callback given at construction. A null item means its page has not loaded yet. Such a row
 * gets an image request with empty data, a loading description and no click label. The diff
 * callback matches items by id. It treats a matched item as unchanged while its raw icon URL stays
 * the same, so a change to any other field does not rebind the row.
 */
package app.stickers2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.res.LayoutIds
import app.res.StringRes
import coil.imageLoader
import coil.request.ImageRequest
import com.zenbelor.recorder.core.extension.cancelImageLoad
import com.zenbelor.recorder.core.extension.formatSafely
import com.zenbelor.recorder.core.extension.setClickActionLabel
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.ui.menus.stickers.adapters.StickerViewTypes
import com.zenbelor.recorder.core.view.StickerViewHolder

class StickerAdapter(
    private val onStickerClicked: (StickerItem) -> Unit
) : PagingDataAdapter<StickerItem, StickerViewHolder>(diffCallback) {

    private fun onItemClick(item: StickerItem, view: View) = onStickerClicked.invoke(item)

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val item = getItem(position)

        if (item != null) {
            // Cancels any load still running for this recycled view, so the image of an earlier
            // item cannot arrive after this one.
            holder.stickerView.cancelImageLoad()
            item.loadThumbnailInto(holder.stickerView)

            // The listener is set again on each bind so that it captures the current item and not
            // the item from a previous bind.
            holder.itemView.setOnClickListener {
                onItemClick(item, it)
            }

            val context = holder.itemView.context
            // Puts the item's name into the localized sticker-name format for accessibility
            // services.
            holder.itemView.contentDescription = String.formatSafely(context.getString(StringRes.accStickerName), item.getName(context))
            holder.itemView.setClickActionLabel(context.getString(StringRes.accStickerClickLabel))
        } else {
            holder.stickerView.context.imageLoader.enqueue(
                ImageRequest.Builder(holder.stickerView.context)
                    .data("")
                    .target(holder.stickerView)
                .build()
            )

            holder.itemView.contentDescription = holder.itemView.context.getString(StringRes.accStickerLoading)
            // Removes the click action label that was set while the row held a loaded item.
            holder.itemView.setClickActionLabel(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.sticker, parent, false)
        return StickerViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int = StickerViewTypes.STICKER.ordinal

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<StickerItem>() {
            override fun areItemsTheSame(oldItem: StickerItem, newItem: StickerItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: StickerItem, newItem: StickerItem): Boolean =
                oldItem.iconType.rawIconUrl == newItem.iconType.rawIconUrl
        }
    }
}
