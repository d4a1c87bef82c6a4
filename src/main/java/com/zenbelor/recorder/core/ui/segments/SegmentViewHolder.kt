/*
 * Holds one segment row's SegmentView plus two Rx disposable slots, and sets that view's
 * accessibility text. The text is the trimmer description for the frame cell, or a numbered
 * thumbnail label for any other row.
 */
package com.zenbelor.recorder.core.ui.segments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.StringRes
import app.res.ViewIds
import com.zenbelor.recorder.core.extension.formatSafely
import com.zenbelor.recorder.core.view.SegmentView
import io.reactivex.disposables.Disposable

/**
 * View holder for each segment. The view being displayed is [SegmentView], with extra slots for
 * [pendingDisposable] and [loadDisposable].
 */
class SegmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This holder only stores these slots and never disposes them. Whoever assigns them decides
     * when the work ends.
     */
    var pendingDisposable: Disposable? = null
    var loadDisposable: Disposable? = null
    val segmentView = itemView.findViewById<SegmentView>(ViewIds.segmentView)

    fun bindSegmentNumber(position: Int, segmentCount: Int, isFrameCell: Boolean) {
        if (isFrameCell) {
            segmentView.setTrimmerDescription()
        } else {
            // The position is made 1-based for the label. For example, position 0 of 3 segments
            // formats the template with 1 and 3.
            val template = itemView.resources.getString(StringRes.acc_segment_number)
            segmentView.setThumbnailContentDescription(
                String.formatSafely(template, position + 1, segmentCount))
        }
    }
}
