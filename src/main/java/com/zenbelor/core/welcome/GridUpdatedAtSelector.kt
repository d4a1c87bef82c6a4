/*
 * Function object that returns the updatedAt value of a RecentGrid.
 */
package com.zenbelor.core.welcome

import com.zenbelor.model.RecentGrid

internal object GridUpdatedAtSelector : (RecentGrid) -> Long {
    override fun invoke(recentItem: RecentGrid): Long = recentItem.updatedAt
}
