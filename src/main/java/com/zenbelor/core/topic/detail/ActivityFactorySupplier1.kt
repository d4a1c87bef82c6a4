/*
 * Supplies the factory for activity-scoped view models.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier1(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This is the activity's default factory, and requireActivity throws when the fragment is
        // detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
