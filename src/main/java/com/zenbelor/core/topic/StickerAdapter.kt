/*
 * Shows stickers in a RecyclerView list, loading each sticker's SVG asset from its URL behind a
 * progress bar. After a successful load, tapping the cell passes the sticker to the
 * onStickerSelected callback given at construction. After a failed load, the cell shows a
 * placeholder image, and tapping it retries the load for the same sticker. ListAdapter diffs each
 * submitted list with the companion's callback and rebinds only the rows that changed.
 */
package com.zenbelor.core.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.extension.clearImage
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadUrl
import com.zenbelor.core.extension.setVisible
import com.zenbelor.model.Sticker

class StickerAdapter(
    private val onStickerSelected: (Sticker) -> Unit
): ListAdapter<Sticker, StickerAdapter.ViewHolder>(diffCallback) {

    /**
     * Every row uses the same layout, so the layout resource id also serves as the view type, and
     * onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.view_sticker
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sticker = getItem(position)

        holder.bindSticker(sticker)
    }

    /**
     * Holders are recycled, so each bind first shows the loading bar and clears the previous
     * image. The load callbacks post their UI changes through itemView. The click listener is
     * installed only once the load has finished.
     */
    private fun ViewHolder.bindSticker(sticker: Sticker) {
        loadingBar.setVisible()
        stickerImage.clearImage()
        stickerImage.loadUrl(
            url = sticker.assets.svg,
            onError = {
                itemView.post {
                    loadingBar.hide()
                    stickerImage.setImageResource(R.drawable.ic_portrait)
                    // Tapping a failed cell re-enters bindSticker, which restarts the whole cycle
                    // of loading bar, clearing and loading.
                    itemView.setOnClickListener {
                        bindSticker(sticker)
                    }
                }
            },
            onSuccess = {
                itemView.post {
                    loadingBar.hide()
                    itemView.setOnClickListener {
                        onStickerSelected(sticker)
                    }
                }
            }
        )
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val stickerImage: ImageView = itemView.findViewById<ImageView>(R.id.stickerImageView)
        val loadingBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.loadingProgressBar)
    }

    companion object {
        /**
         * Rows match by id, but contents are compared only by name, so a sticker whose other
         * fields change under the same name is not rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Sticker>() {
            override fun areItemsTheSame(old: Sticker, new: Sticker): Boolean =
                old.id == new.id

            override fun areContentsTheSame(old: Sticker, new: Sticker): Boolean =
                old.name == new.name
        }
    }
}
