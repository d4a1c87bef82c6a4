/*
 * Returns the hosting activity's default ViewModelProvider.Factory for a fragment, so
 * activity-scoped view models are built the same way the activity builds its own.
 */
package com.zenbelor.core.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SettingsFragmentSpecialActivityViewModels2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException unless the fragment is attached.
        val activity = fragment.requireActivity()
        val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
