/*
 * Hands back the hosting activity's ViewModelStore each time it is called, so the resulting view
 * model is shared across that activity.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider4(
  private val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
