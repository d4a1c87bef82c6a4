/*
 * Binds GroupFeedFragment.onCommentsClosed to a receiver as a function taking a ResponseV5 that
 * may be null.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.model.response.ResponseV5
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CommentsClosedFunction(
  receiver: Any
) : FunctionReferenceImpl(
  1, receiver, GroupFeedFragment::class.java, "onCommentsClosed",
  "onCommentsClosed(Lcom/zenbelor/model/response/ResponseV5;)V", 0
),
  (ResponseV5?) -> Unit {
  /**
   * A null response is passed straight through, so onCommentsClosed decides how to handle it.
   */
  override fun invoke(p1: ResponseV5?) = (receiver as GroupFeedFragment).onCommentsClosed(p1)
}
