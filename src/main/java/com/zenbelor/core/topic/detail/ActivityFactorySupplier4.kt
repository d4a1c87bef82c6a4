/*
 * Supplies the factory used for activity-scoped view models.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier4(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // It uses the activity's default factory, which requires the fragment to be attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
