/*
 * Stateless singleton (ResponseV5) -> Unit; invoke ignores the response and returns at once.
 */
package com.zenbelor.core.topic.detail

import com.zenbelor.model.response.ResponseV5

internal object PreviewResponseCallback : (ResponseV5) -> Unit {
  override fun invoke(ignored: ResponseV5) {
    // No-op preview action.
  }
}
