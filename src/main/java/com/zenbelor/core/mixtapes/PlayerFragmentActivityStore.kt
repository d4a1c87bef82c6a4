/*
 * Returns the host activity's ViewModelStore, letting this fragment share ViewModels with the
 * activity and other fragments.
 */
package com.zenbelor.core.mixtapes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PlayerFragmentActivityStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
