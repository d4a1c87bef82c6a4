package com.zenbelor.recorder.core.ui.review

import com.zenbelor.recorder.core.model.TrimPoints

/**
 * Strongly typed lambda object to handle trim change events.
 */
internal class TrimChangeListener(
    private val fragment: ReviewVideoFragment
) : (Long, Long, Boolean) -> Unit {

    override fun invoke(start: Long, end: Long, force: Boolean) {
        // Start and end go into TrimPoints unchanged; force travels beside them.
        fragment.viewModel.updateTrimPoints(TrimPoints(start, end), force)
    }
}
