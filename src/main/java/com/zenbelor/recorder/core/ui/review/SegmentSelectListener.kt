package com.zenbelor.recorder.core.ui.review

/**
 * Strongly typed lambda object to handle segment item click events.
 */
internal class SegmentSelectListener(
    private val model: ReviewVideoViewModel
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Position is passed straight through, with no range check here.
        model.selectSegment(position)
    }
}
