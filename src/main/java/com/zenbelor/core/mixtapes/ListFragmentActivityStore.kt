/*
 * Returns the host activity's ViewModelStore so ViewModels are shared with the activity; fails
 * before attachment.
 */
package com.zenbelor.core.mixtapes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ListFragmentActivityStore(private val fragment: Fragment) :Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
