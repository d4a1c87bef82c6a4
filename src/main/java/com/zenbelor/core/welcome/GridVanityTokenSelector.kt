/*
 * Function object that returns the vanityToken of a RecentGrid.
 */
package com.zenbelor.core.welcome

import com.zenbelor.model.RecentGrid

internal object GridVanityTokenSelector : (RecentGrid) -> String {
    override fun invoke(recentItem: RecentGrid): String = recentItem.vanityToken
}
