/*
 * Receives group load results from a flow and routes them to RecorderActivity: a success hands
 * over the loaded GroupEntity, a failure signals the error, and every other state is ignored.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import kotlinx.coroutines.flow.FlowCollector

internal class RecorderGroupStateCollector(private val activity: RecorderActivity) : FlowCollector<Async<GroupEntity>> {
    override suspend fun emit(value: Async<GroupEntity>) {
        // Any Async value other than Success or Fail reaches the empty branch and leaves the
        // activity untouched.
        when (value) {
            is Success -> activity.onGroupStateUpdated(value.requireValue())
            is Fail -> activity.onGroupStateLoadFailed()
            else -> {}
        }
    }
}
