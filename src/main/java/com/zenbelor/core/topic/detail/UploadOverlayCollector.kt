/*
 * Follows the upload overlay state and pads the bottom of the response list to match, with
 * collectLatest dropping work on an older value once a newer one arrives.
 */
package com.zenbelor.core.topic.detail

import androidx.core.view.updatePadding
import kotlinx.coroutines.flow.collectLatest

internal class UploadOverlayCollector(private val fragment: TopicDetailFragment) {
    suspend fun collectOverlay() {
        fragment.responseUploadViewModel.uploadOverlayState().collectLatest { applyOverlayPadding(it) }
    }

    // Leaves room below the list while the upload overlay is shown
    private fun applyOverlayPadding(overlayInfo: Pair<Boolean, Int>) {
        with(fragment.binding.responseRecyclerView) {
            // Turning clipping off lets list items scroll into the padded strip instead of being
            // cut at it.
            clipToPadding = false
            // When the flag is true the overlay height is added to the current padding, so 16 plus
            // 120 gives 136; when false the padding goes to 0.
            updatePadding(bottom = if (overlayInfo.first) paddingBottom + overlayInfo.second else 0)
        }
    }
}
