/*
 * Supplies CreationExtras for an activity-scoped view model, taking an optional producer's value
 * first.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasProvider5(
  private val extrasProducer: (() -> Any?)?,
  private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
  /**
   * A missing producer or a null result falls back to the activity's default extras, and a
   * non-CreationExtras result throws ClassCastException.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() as CreationExtras? ?: fragment.requireActivity().defaultViewModelCreationExtras
}
