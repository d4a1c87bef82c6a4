/*
 * Acts on each group load state. A success applies the group's settings to the fragment, and a
 * failure makes the fragment show its load error.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import kotlinx.coroutines.flow.FlowCollector

private class GroupEntityCollector(
    private val fragment: GroupFeedFragment,
) : FlowCollector<Async<GroupEntity>> {
    override suspend fun emit(value: Async<GroupEntity>) {
        // Any other Async state falls through both checks and does nothing.
        if (value is Success) fragment.applyGroupSettings(value.requireValue())
        else if (value is Fail) fragment.showGroupLoadError()
    }
}
