/*
 * Supplies the view model factory for activity scope.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier2(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // It returns the activity's default factory and requires the fragment to be attached at
        // call time.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
