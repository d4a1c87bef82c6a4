/*
 * Subscribes the activity to its group view model's group state, sending each emission through
 * RecorderGroupStateCollector.
 */
package com.zenbelor.core.recorder

/**
 * Forwards group load results to the activity until the calling coroutine is cancelled.
 */
internal suspend fun RecorderActivity.collectGroupState() {
    groupViewModel
        .groupState()
        .collect(RecorderGroupStateCollector(this))
}
