/*
 * Forwards each GroupDetailsViewState it receives to the fragment's updateViewState.
 */
package com.zenbelor.core.group

import kotlin.jvm.functions.Function1

internal class GroupDetailsEntryViewStateListener(
    private val fragment: GroupDetailsEntryFragment
) : Function1<GroupDetailsViewState, Unit> {
    override fun invoke(state: GroupDetailsViewState) {
        this.fragment.updateViewState(state)
    }
}
