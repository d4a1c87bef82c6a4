/*
 * Keeps the list's bottom padding in step with the upload overlay flow, which emits pairs. While
 * the flag is true the pair's number becomes the bottom padding, otherwise the padding is 0.
 */
package com.zenbelor.core.home.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeUploadOverlay(fragment: LegacyGroupListFragment) {
        fragment.responseUploadViewModel.uploadOverlayFlow().collectLatest {
            val padding = if (it.first) {
                it.second
            } else {
                0
            }

            fragment.binding.recentItemsRecyclerView.run {
                // This lets rows draw into the padded area instead of being cut off above it. For
                // example, (true, 120) gives 120px of bottom padding and (false, 120) gives 0.
                clipToPadding = false
                setPadding(paddingLeft, paddingTop, paddingRight, padding)
            }
        }
    }
