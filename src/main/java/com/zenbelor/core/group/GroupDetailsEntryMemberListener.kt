/*
 * Adds the received member string to the fragment's ViewModel, then clears the fragment's input
 * field.
 */
package com.zenbelor.core.group

import kotlin.jvm.functions.Function1

internal class GroupDetailsEntryMemberListener(
    private val fragment: GroupDetailsEntryFragment
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        this.fragment.viewModel.addMember(it)
        this.fragment.clearInput()
    }
}
