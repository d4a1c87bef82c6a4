package com.zenbelor.core.home.fragment

/**
 * Suspends while collecting userFlow into a new collector, and returns only when the flow ends or
 * the coroutine is cancelled.
 */
internal suspend fun collectUserUpdates(fragment: LegacyGroupListFragment) {
        fragment.userViewModel.userFlow().collect(
            GroupListUserCollector(
                fragment
            )
        )
    }
