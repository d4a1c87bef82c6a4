/*
 * Wraps a RecentGrid with its vanityToken and updatedAt, which default from it only at
 * construction, so copy with a new recentGrid keeps the old values unless they are passed too.
 */
package app.bravezo

import com.zenbelor.model.RecentGrid

data class RecentGridItem(
    val recentGrid: RecentGrid,
    val vanityToken: String = recentGrid.vanityToken,
    val updatedAt: Long = recentGrid.updatedAt,
    val lastViewedTime: Long?,
) {
    override fun toString(): String =
        "RecentAdapterGridItem(recentGrid=$recentGrid, vanityToken=$vanityToken, updatedAt=$updatedAt, lastViewedTime=$lastViewedTime)"
}
