/*
 * Resolves the hosting activity's ViewModelStore lazily per call, giving activity-wide view model
 * sharing, and requires the fragment to be attached.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider7(
  private val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
