/*
 * Stateless singleton (String) -> Unit; invoke ignores its argument and returns at once.
 */
package com.zenbelor.core.topic.detail

internal object PreviewTextCallback : (String) -> Unit {
  override fun invoke(ignored: String) {
    // No-op preview action.
  }
}
