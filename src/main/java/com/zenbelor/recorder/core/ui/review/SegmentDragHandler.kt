package com.zenbelor.recorder.core.ui.review

import com.zenbelor.recorder.core.ui.segments.SegmentViewHolder

/**
 * Strongly typed lambda object to handle segment drag events.
 */
internal class SegmentDragHandler(
    private val fragment: ReviewVideoFragment
) : (SegmentViewHolder) -> Unit {

    /**
     * Drag starts only here; a refused call leaves the segment order untouched.
     */
    override fun invoke(viewHolder: SegmentViewHolder) {
        // only allow edit when enabled
        if (fragment.viewModel.canEdit()) {
            fragment.itemTouchHelper.startDrag(viewHolder)
        }
    }
}
