/*
 * Binds GroupFeedViewModel.onMutePressed to a receiver as a no-argument function, so the call goes
 * to the view model.
 */
package com.zenbelor.core.group.feed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MutePressedFunction(
  receiver: Any
) : FunctionReferenceImpl(
  0, receiver, GroupFeedViewModel::class.java, "onMutePressed", "onMutePressed()V", 0
),
  () -> Unit {
  override fun invoke() = (receiver as GroupFeedViewModel).onMutePressed()
}
