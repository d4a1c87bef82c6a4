/*
 * Adapts a caller's callback into a named function object; each invoke passes the response
 * straight through.
 */
package com.zenbelor.core.topic.detail

import com.zenbelor.model.response.ResponseV5

/** Forwards a selected response to onResponseSelected. */
internal class ResponseSelectHandler(private val onResponseSelected: (ResponseV5) -> Unit) : (ResponseV5) -> Unit {
  override fun invoke(response: ResponseV5) = onResponseSelected(response)
}
