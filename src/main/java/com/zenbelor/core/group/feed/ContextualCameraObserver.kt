/*
 * Coroutine block that routes every event from the contextual camera view model to
 * UnitFlowCollector, so each event triggers one open call.
 */
package com.zenbelor.core.group.feed

import kotlinx.coroutines.CoroutineScope

private class ContextualCameraObserver(
    private val fragment: GroupFeedFragment,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        contextualCameraViewModelOf(fragment).events.collect(UnitFlowCollector(fragment))
    }
}
