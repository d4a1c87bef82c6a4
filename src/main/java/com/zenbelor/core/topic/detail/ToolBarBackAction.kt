/*
 * Holds onBackPressed and calls it once per invoke, adding no checks or state.
 */
package com.zenbelor.core.topic.detail

/** Forwards the toolbar back button to onBackPressed. */
internal class ToolBarBackAction(private val onBackPressed: () -> Unit) : () -> Unit {
  override fun invoke() = onBackPressed()
}
