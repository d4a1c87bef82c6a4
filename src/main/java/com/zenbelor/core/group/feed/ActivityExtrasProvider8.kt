/*
 * Builds the CreationExtras for an activity-scoped view model, preferring whatever the optional
 * producer returns.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasProvider8(
  private val extrasProducer: (() -> Any?)?,
  private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
  /**
   * A null producer or a null value falls back to the activity's defaults, and any other
   * non-CreationExtras value throws ClassCastException.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() as CreationExtras? ?: fragment.requireActivity().defaultViewModelCreationExtras
}
