/*
 * Supplies the hosting activity's ViewModelStore to a fragment, so view models obtained through it
 * are shared with the activity and its other fragments.
 */
package com.zenbelor.core.settings.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DisplayNameFragmentSpecialActivityViewModels1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val activity = fragment.requireActivity()
        val viewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
