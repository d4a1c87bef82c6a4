package com.zenbelor.core.home.fragment

/**
 * Passes the constant 0 to r1 on the fragment's recent-items list.
 */
internal fun scrollToTopOnDestinationChanged(fragment: LegacyGroupListFragment) {
        fragment.binding.recentItemsRecyclerView.r1(0)
    }
