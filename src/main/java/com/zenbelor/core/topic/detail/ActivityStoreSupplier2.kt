/*
 * Supplies the host activity's ViewModelStore, so view models created through it are scoped to the
 * activity.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier2(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The fragment must be attached, or requireActivity throws IllegalStateException.
        return fragment.requireActivity().viewModelStore
    }
}
