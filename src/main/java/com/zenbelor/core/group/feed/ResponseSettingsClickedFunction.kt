/*
 * Binds GroupFeedFragment.onResponseSettingsClicked to a receiver as a one-argument function
 * taking a ResponseV5.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.model.response.ResponseV5
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResponseSettingsClickedFunction(
  receiver: Any
) : FunctionReferenceImpl(
  1, receiver, GroupFeedFragment::class.java, "onResponseSettingsClicked",
  "onResponseSettingsClicked(Lcom/zenbelor/model/response/ResponseV5;)V", 0
),
  (ResponseV5) -> Unit {
  /**
   * The arity of 1 passed to the constructor matches this single parameter, and the receiver cast
   * is checked on each invocation.
   */
  override fun invoke(p1: ResponseV5) = (receiver as GroupFeedFragment).onResponseSettingsClicked(p1)
}
