/*
 * Wraps GroupFeedFragment.scrollToTop as a no-argument function bound to a single receiver object.
 */
package com.zenbelor.core.group.feed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScrollToTopFunction(
  receiver: Any
) : FunctionReferenceImpl(
  0, receiver, GroupFeedFragment::class.java, "scrollToTop", "scrollToTop()V", 0
),
  () -> Unit {
  override fun invoke() = (receiver as GroupFeedFragment).scrollToTop()
}
