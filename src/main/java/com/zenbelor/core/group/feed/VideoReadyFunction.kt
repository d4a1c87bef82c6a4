/*
 * Binds GroupFeedFragment.onVideoReady to a receiver as an (Int) -> Unit function, and the integer
 * is forwarded unchanged.
 */
package com.zenbelor.core.group.feed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VideoReadyFunction(
  receiver: Any
) : FunctionReferenceImpl(
  1, receiver, GroupFeedFragment::class.java, "onVideoReady", "onVideoReady(I)V", 0
),
  (Int) -> Unit {
  override fun invoke(p1: Int) = (receiver as GroupFeedFragment).onVideoReady(p1)
}
