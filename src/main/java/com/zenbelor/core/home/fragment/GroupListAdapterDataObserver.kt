/*
 * Keeps the recent-items list usable after adapter changes. Removals hand accessibility focus to a
 * neighbouring child row, and moves that land at position 0 call z1(0) on the list.
 */
package com.zenbelor.core.home.fragment

import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.extension.requestAccessibilityFocus

class GroupListAdapterDataObserver(
    private val fragment: LegacyGroupListFragment
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeRemoved(
        positionStart: Int,
        itemCount: Int
    ) {
        super.onItemRangeRemoved(positionStart, itemCount)
        // The code first tries the child just past the removed range, then the one just before it.
        // Removing 2 items from 3 tries child 5, then child 2. With positionStart 0 the fallback
        // index is -1, which returns null, so focus is left alone.
        val newPosition = positionStart - 1
        // if we're removing the last item, the position will be out of range, so we should
        // try to focus on the new last item.
        fragment.binding.recentItemsRecyclerView.getChildAt(positionStart + itemCount)
            ?.requestAccessibilityFocus()
            ?: fragment.binding.recentItemsRecyclerView.getChildAt(newPosition)
                ?.requestAccessibilityFocus()
    }

    // Moves the list back to the start when an item is moved into the first position.
    override fun onItemRangeMoved(
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        // Moves to any other position, and the itemCount value, leave the list untouched.
        if (toPosition == 0) {
            fragment.binding.recentItemsRecyclerView.z1(0)
        }
    }
}
