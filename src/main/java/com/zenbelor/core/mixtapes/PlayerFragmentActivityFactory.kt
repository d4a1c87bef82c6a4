/*
 * Returns the host activity's default ViewModel factory so the player shares activity-scoped
 * ViewModels; throws if unattached.
 */
package com.zenbelor.core.mixtapes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PlayerFragmentActivityFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
