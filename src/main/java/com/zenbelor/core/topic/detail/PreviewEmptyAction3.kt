/*
 * Stateless singleton () -> Unit; invoke returns at once without touching any state.
 */
package com.zenbelor.core.topic.detail

internal object PreviewEmptyAction3 : () -> Unit {
  override fun invoke() {
    // No-op preview action.
  }
}
