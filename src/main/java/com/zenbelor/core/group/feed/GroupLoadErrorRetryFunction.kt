/*
 * Wraps GroupViewModel.refresh as a no-argument Unit function bound to a receiver, using
 * AdaptedFunctionReference because the target's return type differs from the callback's.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.group.GroupViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

internal class GroupLoadErrorRetryFunction(
  receiver: Any
) : AdaptedFunctionReference(
  0, receiver, GroupViewModel::class.java, "refresh", "refresh()Lkotlinx/coroutines/Job;", 8
),
  () -> Unit {
  // The returned Job is dropped so the reference fits a Unit-returning callback.
  override fun invoke() {
    (receiver as GroupViewModel).refresh()
  }
}
