/*
 * Wraps GroupFeedFragment.onLikeClicked as a two-argument function value bound to one receiver
 * object.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.model.response.ResponseV5
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResponseLikeClickedFunction(
  receiver: Any
) : FunctionReferenceImpl(
  2, receiver, GroupFeedFragment::class.java, "onLikeClicked",
  "onLikeClicked(Lcom/zenbelor/model/response/ResponseV5;Lkotlin/jvm/functions/Function1;)V", 0
),
  (ResponseV5, (ResponseV5) -> Unit) -> Unit {
  /**
   * The receiver is cast on every call, so a receiver that is not a GroupFeedFragment fails here,
   * not at construction.
   */
  override fun invoke(p1: ResponseV5, p2: (ResponseV5) -> Unit) = (receiver as GroupFeedFragment).onLikeClicked(p1, p2)
}
