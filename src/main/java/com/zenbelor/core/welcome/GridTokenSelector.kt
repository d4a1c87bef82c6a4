/*
 * Function object that returns the token of a RecentGrid.
 */
package com.zenbelor.core.welcome

import com.zenbelor.model.RecentGrid

internal object GridTokenSelector : (RecentGrid) -> String {
    override fun invoke(recentItem: RecentGrid): String = recentItem.token
}
