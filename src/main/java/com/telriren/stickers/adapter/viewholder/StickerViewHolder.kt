/*
 * Binds one sticker item, or an empty placeholder when the item is null, into an inflated item
 * binding. For a real item, it loads the image through the shared Coil loader. It also sets scale
 * type, margins, aspect ratio and accessibility text. For both cases, it installs click and
 * long-click listeners. The last image request is kept so the next bind or releaseImage can cancel
 * it first.
 */
package com.telriren.stickers.adapter.viewholder

import icons.StickerIconType
import accessibility.AccessibilityText
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.request.Disposable
import coil.request.ImageRequest
import com.zenbelor.camera.commonktx.extension.resToPixels
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.core.stickers.StickerItem.StickerSize
import com.zenbelor.camera.ui.extensions.ImageLoaderProvider
import com.zenbelor.camera.ui.extensions.getViewPoint
import com.zenbelor.camera.ui.extensions.setAccessibilityText
import com.zenbelor.camera.ui.extensions.setOnSafeClickListener
import com.telriren.stickers.adapter.StickerItemView
import resources.AccessibilityStrings
import resources.DrawableIds
import resources.MarginIds
import common.EmptyStateIcons
import databinding.ItemStickerBinding

internal class StickerViewHolder(
    private val binding: ItemStickerBinding,
    private val onStickerClick: (StickerItem) -> Unit,
    private val onStickerLongClick: ((StickerItem, StickerItemView) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set from the item's category on each non-null bind and null when the item has no category.
     * It is not cleared by an empty-state bind.
     */
    var description: String? = null
        private set
    /**
     * The Coil request started by the latest loadImage call; it is disposed before a new load and
     * on recycle.
     */
    private var currentRequest: Disposable? = null

    private fun createPositionInfo(view: View): StickerItemView {
        val viewPoint = view.getViewPoint()
        // Packs the view's on-screen point and height so the long-click handler can position UI
        // relative to this cell.
        return StickerItemView(viewPoint, view.height)
    }

    private fun onItemLongClick(item: StickerItem, view: View): Boolean {
        onStickerLongClick?.invoke(item, createPositionInfo(view))
        // Returning true consumes the long press, so no regular click follows it.
        return true
    }

    private val context: Context
        get() = binding.root.context

    private fun loadImage(item: StickerItem) {
        // Cancels any earlier load first, so a slow request for a previous item cannot overwrite
        // this one.
        currentRequest?.dispose()
        val iconType = item.stickerIconType
        currentRequest = when (iconType) {
            is StickerIconType.ImageUrls -> {
                val imageView = binding.itemIV
                val imageLoader = ImageLoaderProvider.getImageLoader(imageView.context)
                val requestBuilder = ImageRequest.Builder(imageView.context)
                    .data(iconType.url)
                    .target(imageView)
                requestBuilder.g(DrawableIds.PLACEHOLDER)
                imageLoader.enqueue(requestBuilder.build())
            }
            is StickerIconType.StickerStateEmpty -> {
                val imageView = binding.itemIV
                val imageLoader = ImageLoaderProvider.getImageLoader(imageView.context)
                imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(iconType.drawableRes)
                        .target(imageView)
                        .build()
                )
            }
        }
    }

    private fun bindClickListener(item: StickerItem?) {
        if (item == null) {
            // A null item clears the listener so a recycled view does not keep firing for its
            // previous item.
            binding.itemIV.setOnClickListener(null)
        } else {
            binding.itemIV.setOnSafeClickListener { onStickerClick(item) }
        }
    }

    private fun bindLongClickListener(item: StickerItem?) {
        val variants = item?.variants
        // A long press is enabled only for items with at least one variant; otherwise the listener
        // is cleared.
        if (item != null && variants != null && variants.isNotEmpty()) {
            binding.itemIV.setOnLongClickListener { view ->
                onItemLongClick(item, view)
            }
        } else {
            binding.itemIV.setOnLongClickListener(null)
        }
    }

    private fun bindContentDescription(item: StickerItem) {
        // The default string resource is formatted with the item name as its argument.
        binding.itemIV.contentDescription = context.getString(item.defaultId, item.name)
        binding.itemIV.setAccessibilityText(
            accessibilityText = AccessibilityText.formatter.format(
                context = context,
                text = AccessibilityStrings.STICKER_ICON_DESCRIPTION,
            ),
        )
    }

    private fun applyScaleAndMargins(item: StickerItem) {
        val (scaleType, marginResId) = when (item.stickerSize) {
            StickerSize.Square -> MarginData(ImageView.ScaleType.CENTER_CROP, MarginIds.LARGE)
            StickerSize.Fit -> MarginData(ImageView.ScaleType.FIT_CENTER, MarginIds.SMALL)
            is StickerSize.AspectRatio -> {
                val layoutParams = binding.itemIV.layoutParams
                // The ratio is applied only when the image sits in a ConstraintLayout. "h,1:r"
                // lets height follow width, so r = 1.5 with a 100px width gives 150px height.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.dimensionRatio = "h,1:${(item.stickerSize as StickerSize.AspectRatio).ratio}"
                }
                MarginData(ImageView.ScaleType.FIT_CENTER, MarginIds.LARGE)
            }
        }
        binding.itemIV.scaleType = scaleType
        // This cast throws if the parent does not supply margin-capable layout params.
        val itemLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val margin = resToPixels(context, marginResId)
        // The resource is converted to pixels and applied equally on all four sides.
        itemLayoutParams.setMargins(margin, margin, margin, margin)
        // Reassigning the params makes the view request a new layout with the changed margins.
        binding.root.layoutParams = itemLayoutParams
        description = item.category?.getString(context)
    }

    private fun bindEmptyState() {
        // The empty state sets the icon directly, bypassing the image loader.
        binding.itemIV.setImageResource(EmptyStateIcons.EMPTY)
        binding.root.contentDescription = AccessibilityText.formatter.format(
            context = context,
            text = AccessibilityStrings.EMPTY_STATE_DESCRIPTION,
        )
    }

    fun bind(item: StickerItem?) {
        if (item == null) {
            bindEmptyState()
        } else {
            loadImage(item)
            applyScaleAndMargins(item)
            bindContentDescription(item)
        }
        // Listeners are rebound in both branches, and a null item clears them.
        bindClickListener(item)
        bindLongClickListener(item)
    }

    fun releaseImage() {
        // Called by the adapter when the view is recycled; it cancels the in-flight load, if any.
        currentRequest?.dispose()
    }
}
