/*
 * Coroutine block that asks the group feed view model to load the group for the id the fragment
 * holds.
 */
package com.zenbelor.core.group.feed

import kotlinx.coroutines.CoroutineScope

private class ViewCreatedLoader(
    private val fragment: GroupFeedFragment,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        groupFeedViewModelOf(fragment).loadGroup(groupIdOf(fragment))
    }
}
