/*
 * Stateless singleton () -> Unit; calling it has no effect and returns immediately.
 */
package com.zenbelor.core.topic.detail

internal object ToolBarNoOpAction : () -> Unit {
  override fun invoke() {
    // No-op toolbar action.
  }
}
