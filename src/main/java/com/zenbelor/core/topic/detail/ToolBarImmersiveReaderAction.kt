/*
 * Holds onOpenImmersiveReader and calls it once per invoke, adding no checks or state.
 */
package com.zenbelor.core.topic.detail

/** Forwards the immersive reader button to onOpenImmersiveReader. */
internal class ToolBarImmersiveReaderAction(private val onOpenImmersiveReader: () -> Unit) : () -> Unit {
  override fun invoke() = onOpenImmersiveReader()
}
