/*
 * Each emitted Unit event opens the contextual camera at the fragment's recorder entry point.
 */
package com.zenbelor.core.group.feed

import kotlinx.coroutines.flow.FlowCollector

private class UnitFlowCollector(private val fragment: GroupFeedFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        contextualCameraViewModelOf(fragment).open(recorderEntryPointOf(fragment))
    }
}
