/*
 * Gives RecyclerView items padding based on their view type. The horizontal-only type gets left
 * and right padding. The two full-spacing types get equal padding on all four sides. Every other
 * type, and any item whose position is not below the adapter's item count, keeps the rectangle
 * unchanged. Padding size comes from the spacing dimension resource.
 */
package com.zenbelor.core.consumption.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.DimenResources
import com.zenbelor.core.LayoutResources

class ItemSpacingDecoration(itemSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter attached, the method returns before reading any view type, so the
        // rectangle stays as passed in.
        val adapter = parent.adapter ?: return
        val itemPosition = parent.g0(view)
        val res = view.context.resources
        // This guard keeps getItemViewType from being asked about a position outside the adapter's
        // range.
        if (itemPosition < adapter.itemCount) {
            val itemType = adapter.getItemViewType(itemPosition)
            when {
                itemType == LayoutResources.horizontalOnlyItemType -> {
                    // The name bottom is used for the one value applied to both sides. Top and
                    // bottom stay untouched for this type.
                    val bottom = res.getDimensionPixelSize(DimenResources.spacing)
                    outRect.left = bottom
                    outRect.right = bottom
                }
                itemType == LayoutResources.fullSpacingItemType || itemType == LayoutResources.fullSpacingAltItemType -> {
                    val bottom = view.context.resources.getDimensionPixelSize(DimenResources.spacing)
                    outRect.set(bottom, bottom, bottom, bottom)
                }
            }
        }
    }
}
