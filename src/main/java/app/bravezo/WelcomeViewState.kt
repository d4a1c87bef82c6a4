/*
 * Immutable welcome screen state: stored recents, paged groups and the active filter.
 */
package app.bravezo

import com.zenbelor.model.FilterState

data class WelcomeViewState(
    val recents: List<RecentGridItem> = emptyList(),
    val apiGroups: List<RecentGridItem> = emptyList(),
    val filterState: FilterState? = null
)
