/*
 * Holds onShareClick and calls it once per invoke, with no state of its own.
 */
package com.zenbelor.core.topic.detail

/** Forwards the toolbar share button to onShareClick. */
internal class ToolBarShareAction(private val onShareClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onShareClick()
  }
}
