/*
 * Returns the hosting activity's default ViewModelProvider.Factory for a fragment, so view models
 * created at activity scope use the activity's own factory.
 */
package com.zenbelor.core.settings.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DisplayNameFragmentSpecialActivityViewModels2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Calling this before the fragment is attached makes requireActivity throw.
        val activity = fragment.requireActivity()
        val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
