/*
 * Produces the CreationExtras for an activity-scoped view model, letting a caller-supplied
 * producer override the activity's defaults.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasProvider2(
  private val extrasProducer: (() -> Any?)?,
  private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
  /**
   * If extrasProducer is null or returns null, the activity's default extras are used, and a
   * non-null result of another type throws ClassCastException.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() as CreationExtras? ?: fragment.requireActivity().defaultViewModelCreationExtras
}
