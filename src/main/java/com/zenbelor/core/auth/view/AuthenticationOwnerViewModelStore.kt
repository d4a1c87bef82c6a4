/*
 * Returns the host activity's ViewModelStore for the given fragment; throws when the fragment has
 * no attached activity.
 */
package com.zenbelor.core.auth.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class AuthenticationOwnerViewModelStore(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
