/*
 * Supplies the factory that builds activity-scoped view models.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This is the activity's default factory, so the fragment must be attached here or
        // requireActivity throws.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
