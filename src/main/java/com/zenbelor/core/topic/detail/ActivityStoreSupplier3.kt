/*
 * Supplies the host activity's ViewModelStore, scoping any view model resolved through it to the
 * activity.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier3(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached when this runs.
        return fragment.requireActivity().viewModelStore
    }
}
