/*
 * Supplies the default ViewModel factory of the fragment's activity. requireActivity throws
 * IllegalStateException when the fragment is not attached, so call this only while it is attached.
 */
package com.zenbelor.core.recorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ResponseInfoViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
