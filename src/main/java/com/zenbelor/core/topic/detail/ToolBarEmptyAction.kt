package com.zenbelor.core.topic.detail

/**
 * Stateless singleton () -> Unit; calling it has no effect and returns immediately.
 */
internal object ToolBarEmptyAction : () -> Unit {
  override fun invoke() {
    // No-op toolbar action.
  }
}
