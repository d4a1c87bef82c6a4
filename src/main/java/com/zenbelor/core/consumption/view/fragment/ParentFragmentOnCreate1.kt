/*
 * Turns a SharedViewStates observer into a call to the fragment's updateState with the same value.
 */
package com.zenbelor.core.consumption.view.fragment

import com.zenbelor.core.consumption.viewstate.SharedViewStates

internal class ParentFragmentOnCreate1(private val fragment: ParentFragment) : (SharedViewStates) -> Unit {
    override fun invoke(p1: SharedViewStates) {
        fragment.updateState(p1)
    }
}
