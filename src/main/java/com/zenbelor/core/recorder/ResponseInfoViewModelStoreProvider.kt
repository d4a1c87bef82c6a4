/*
 * Supplies the activity's ViewModelStore, so view models taken from it are shared with the
 * activity. requireActivity throws when the fragment is detached.
 */
package com.zenbelor.core.recorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ResponseInfoViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
