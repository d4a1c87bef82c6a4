/*
 * Supplies the host activity's ViewModelStore, so view models resolved through it live at activity
 * scope.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier1(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
