package com.zenbelor.core.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the host activity's ViewModelStore through its getter. Like requireActivity elsewhere,
 * it throws IllegalStateException if the fragment has no activity.
 */
class ActivityViewModelStoreSupplier(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return fragment.requireActivity().getViewModelStore()
    }
}
