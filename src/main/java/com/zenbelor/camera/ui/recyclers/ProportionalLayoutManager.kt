/*
 * Resizes the attached children before every layout pass: onLayoutChildren calls
 * calculateItemWidths, which turns each child's Float tag into a width and passes the list to
 * applyItemWidths. applyItemWidths writes each width into the child's layoutParams, then
 * storeItemPositions tags each child with a running offset. Because all of this runs before
 * super.onLayoutChildren, the super call measures with the new widths.
 */
package com.zenbelor.camera.ui.recyclers

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.camera.ui.R as rvR

/**
 * A [LinearLayoutManager] that sizes item widths in proportion to the weight stored in each item's tag.
 * For each call to [onLayoutChildren], reads the tag of each child view of the RecyclerView.
 * Items that would be no wider than the collapsed width get the collapsed width,
 * and the remaining items share the rest of the space in proportion to their widths.
 * Child views keep track of their own position in a tag.
 */
internal class ProportionalLayoutManager(
    private val context: Context? = null,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    /**
     * Worked example: width 1000, no padding, margin 5, collapsedWidthPx 120 and tags 1, 1, 8 give
     * first-pass widths 97, 97, 776. Both 97s go to bottomList, and newBaseWidth is (1000 - 2*130
     * - 10) / 776 ≈ 0.94. The final widths are 120, 120, 730, which with 30 px of margins fill
     * exactly 1000.
     */
    private fun calculateItemWidths() {
        // Pixel dimensions
        val collapsedWidthPx = context?.resources?.getDimensionPixelSize(rvR.dimen.next_gen_selected_segment_view_elevation) ?: 0
        val margin = context?.resources?.getDimensionPixelSize(rvR.dimen.next_gen_unselected_segment_horizontal_margin) ?: 0
        val marginAddition = margin * 2
        // Calculate initial item widths by distributing the available width proportional to tag widths
        val totalWidthWithMargins = width - paddingLeft - paddingRight - (childCount * marginAddition)
        val itemWidths = mutableListOf<Int>()
        // A missing or non-Float tag adds nothing to the total, and that child is still sized
        // below from a weight of 0f.
        val totalTagWidth = (0 until childCount).mapNotNull { index ->
            getChildAt(index)?.getTag(rvR.id.item_selected_tag_width) as? Float
        }.sum()
        (0 until childCount).mapNotNull { index ->
            getChildAt(index)?.let { it.getTag(rvR.id.item_selected_tag_width) as? Float ?: 0f }
        }.forEach { itemWidths.add((totalWidthWithMargins * (it / totalTagWidth)).toInt()) }

        // Split item widths into those larger than the collapsed item width and the rest
        val topList = mutableListOf<Int>()
        val bottomList = mutableListOf<Int>()
        itemWidths.forEach {
            if (it > collapsedWidthPx) {
                topList.add(it)
            } else {
                bottomList.add(it)
            }
        }

        // Exit early if no items are vying for space
        if (bottomList.isEmpty()) {
            applyItemWidths(itemWidths)
            return
        }

        // Calculate a new base width
        val newBaseWidth = ((width - paddingLeft - paddingRight - (bottomList.size * (collapsedWidthPx + marginAddition)) - topList.size * marginAddition).toFloat()) / topList.sum()
        // When topList is empty (every item is at or below collapsedWidthPx), the method returns
        // without applying widths, so the children keep their current layout params.
        val largestWidth = topList.firstOrNull() ?: return
        val getNewEqualWidth: (width: Int) -> Int = {
            val temporaryWidthSize: Float = largestWidth.toFloat() * newBaseWidth
            // Ensure the scaled first width is never smaller than the collapsed width
            val newBaseWidthAdjusted = if (temporaryWidthSize < collapsedWidthPx) {
                collapsedWidthPx / largestWidth.toFloat()
            } else {
                newBaseWidth
            }
            // Calculate widths
            if (it > collapsedWidthPx) {
                (it * newBaseWidthAdjusted).toInt()
            } else {
                collapsedWidthPx
            }
        }
        val newItemWidths = itemWidths.map { getNewEqualWidth(it) }
        applyItemWidths(newItemWidths)
    }

    private fun storeItemPositions(lst: List<Int>) {
        // build up a list of item positions
        val positions = mutableListOf(0)
        // Entry k is entry k-1 plus lst[k] plus two margins; with widths 120, 120, 730 and margin
        // 5 the positions are 0, 130, 870.
        lst.asSequence().drop(1).forEachIndexed { index, width ->
            val lastWidth = positions[index]
            positions.add(lastWidth + width + (context?.resources?.getDimensionPixelSize(rvR.dimen.next_gen_unselected_segment_horizontal_margin) ?: 0) * 2)
        }

        positions.forEachIndexed { index, pos ->
            getChildAt(index)?.let { view ->
                view.setTag(rvR.id.item_position, pos)
            }
        }
    }

    private fun applyItemWidths(lst: List<Int>) {
        (0 until childCount).forEach { index ->
            getChildAt(index)?.let { view -> view.layoutParams.width = lst[index] }
        }
        storeItemPositions(lst)
    }

    /**
     * Only children that are already attached are resized, so a layout with no children skips the
     * calculation entirely.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (childCount > 0) {
            calculateItemWidths()
        }
        super.onLayoutChildren(recycler, state)
    }

    override fun canScrollHorizontally(): Boolean {
        return childCount > 1
    }
}
