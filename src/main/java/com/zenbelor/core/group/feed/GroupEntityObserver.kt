/*
 * Coroutine block that collects the group view model's group flow into GroupEntityCollector.
 * collect suspends until the flow ends or the scope is cancelled.
 */
package com.zenbelor.core.group.feed

import kotlinx.coroutines.CoroutineScope

private class GroupEntityObserver(
    private val fragment: GroupFeedFragment,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        groupViewModelOf(fragment).group.collect(GroupEntityCollector(fragment))
    }
}
