/*
 * Lists image URLs as circular thumbnails of a configurable square size. ListAdapter lets the
 * caller submit whole lists while DiffCallBack decides which rows change. Each row is inflated
 * from one layout and resized when created. At bind time it gets a circle-cropped image with a
 * fallback drawable.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.ListAdapter
import com.zenbelor.core.R
import com.zenbelor.core.extension.DiffCallBack
import com.zenbelor.core.extension.loadCircleImage
import com.zenbelor.model.ZenbelorImageUrl
import feed.viewholders.ThumbnailViewHolder

private val resLayoutId = R.layout.image_thumbnail_item
private val resLayoutFallback = R.drawable.thumbnail_fallback

internal class ImageUrlAdapter(
        @DimenRes val imageSize: Int = R.dimen.default_thumbnail_size
) : ListAdapter<ZenbelorImageUrl, ThumbnailViewHolder>(DiffCallBack<ZenbelorImageUrl>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(resLayoutId, parent, false)

        // Width and height both come from the same dimension resource, so every thumbnail is
        // square. The changed params are assigned back so the view takes the new size.
        view.layoutParams.apply {
            height = view.resources.getDimensionPixelSize(imageSize)
            width = view.resources.getDimensionPixelSize(imageSize)
        }.also {
            view.layoutParams = it
        }

        return ThumbnailViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val data = getItem(position)

        holder.thumbnailImageView.loadCircleImage(
                data,
                resLayoutFallback
        )
    }

}
