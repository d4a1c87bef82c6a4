/*
 * Exposes PlaybackViewModel.onCaptionsClicked as a no-argument function bound to a receiver,
 * usable wherever a plain () -> Unit callback is expected.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CaptionsClickedFunction(
  receiver: Any
) : FunctionReferenceImpl(
  0, receiver, PlaybackViewModel::class.java, "onCaptionsClicked", "onCaptionsClicked()V", 0
),
  () -> Unit {
  override fun invoke() = (receiver as PlaybackViewModel).onCaptionsClicked()
}
