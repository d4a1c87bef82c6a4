/*
 * Forwards each GroupThemePickerViewState it receives to the fragment's updateViewState.
 */
package com.zenbelor.core.group

import kotlin.jvm.functions.Function1

internal class GroupThemePickerViewStateListener(
    private val fragment: GroupThemePickerFragment
) : Function1<GroupThemePickerViewState, Unit> {
    override fun invoke(state: GroupThemePickerViewState) {
        this.fragment.updateViewState(state)
    }
}
