/*
 * Spaces RecyclerView items apart: getItemOffsets picks the vertical or horizontal routine from
 * orientation. Each routine gives an item half the gap on both sides along that axis and zero on
 * the outer side of the first and last items. The secondary constructor also widens the space
 * around one selected item, and this applies only in horizontal lists.
 */
package com.zenbelor.camera.ui.recyclers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A simple [RecyclerView.ItemDecoration] that sets a decoration gap of [gapSize]
 * on the specified side of a [RecyclerView]'s items, at [orientation].
 *
 * Items at the edge of the list will have no decoration on that side.
 */
internal class SimpleDividerItemDecoration(
    @RecyclerView.Orientation private val orientation: Int,
    gapSize: Int
) : RecyclerView.ItemDecoration() {

    companion object

    /**
     * Integer division: a gapSize of 9 gives 4 per side, so neighbours end up 8 apart.
     */
    private val halfGapSize = gapSize / 2
    private var selectedGapSize = 0
    /**
     * Invoked on every offset request, so it must return the selection's current adapter position;
     * the default -1 only exists while hasSelectedGap is false.
     */
    private var selectedViewIndex: () -> Int = { -1 }
    private var hasSelectedGap = false

    /**
     * Creates an item decoration that also sets a [selectedGapSize] for each of the sides of
     * the selected item view, at the selected item's [selectedViewIndex] in a RecyclerView.
     */
    constructor(@RecyclerView.Orientation orientation: Int, gapSize: Int, selectedGapSize: Int, selectedViewIndex: () -> Int) : this(orientation, gapSize) {
        this.selectedGapSize = selectedGapSize
        this.selectedViewIndex = selectedViewIndex
        hasSelectedGap = true
    }

    private fun setHorizontalOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        // With no adapter attached, the rect is left unchanged.
        parent.adapter?.let { adapter ->
            val viewIndex = parent.getChildAdapterPosition(view)

            // Default to setting a half-size gap leading and tailing the item.
            outRect.left = halfGapSize
            outRect.right = halfGapSize

            // Unless you have an item with a selection, in which case either side should have
            // their gap set to selectedGapSize
            if (hasSelectedGap && viewIndex == selectedViewIndex.invoke()) {
                outRect.left = selectedGapSize
                outRect.right = selectedGapSize
            }

            // Then, any item lucky enough to be on either end of the list...
            // ...should have no space on either end.
            if (viewIndex == 0) {
                outRect.left = 0
            }
            if (viewIndex == adapter.itemCount - 1) {
                outRect.right = 0
            }
        }
    }

    private fun setVerticalOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        parent.adapter?.let { adapter ->
            val viewIndex = parent.getChildAdapterPosition(view)

            // Set a half-size gap on top and bottom of the view
            outRect.top = halfGapSize
            outRect.bottom = halfGapSize

            // And remove space for the first and last items in the list.
            if (viewIndex == 0) {
                outRect.top = 0
            }
            if (viewIndex == adapter.itemCount - 1) {
                outRect.bottom = 0
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation value other than VERTICAL is laid out as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            setVerticalOffsets(outRect, view, parent)
        } else {
            setHorizontalOffsets(outRect, view, parent)
        }
    }
}
