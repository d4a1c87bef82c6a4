/*
 * Forwards each GroupCreationViewState it receives to the activity's updateViewState.
 */
package com.zenbelor.core.group

import kotlin.jvm.functions.Function1

internal class GroupCreationViewStateListener(
    private val activity: GroupCreationActivity
) : Function1<GroupCreationViewState, Unit> {
    override fun invoke(state: GroupCreationViewState) {
        this.activity.updateViewState(state)
    }
}
