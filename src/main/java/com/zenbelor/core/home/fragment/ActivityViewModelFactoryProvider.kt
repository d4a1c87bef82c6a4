package com.zenbelor.core.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Returns the host activity's default ViewModelProvider.Factory for building activity-scoped view
 * models. It fails with IllegalStateException when the fragment has no activity.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
