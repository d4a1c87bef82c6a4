/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared at
 * activity scope.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier4(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // This throws IllegalStateException when the fragment has no activity yet.
        return fragment.requireActivity().viewModelStore
    }
}
