/*
 * Returns the default ViewModel factory of the fragment's host activity; requireActivity throws
 * when the fragment is not attached.
 */
package com.zenbelor.core.auth.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class AccountCreationActivityViewModelFactory(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
