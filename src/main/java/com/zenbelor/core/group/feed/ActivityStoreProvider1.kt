/*
 * Supplies the hosting activity's ViewModelStore on demand, so view models resolved through it
 * live at activity scope, and requireActivity throws if the fragment is detached.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider1(
  private val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
