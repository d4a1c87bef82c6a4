/*
 * Bundles a report id with its responses and a share token that can be set later.
 */
package com.britebex.app.zenbelor.model

data class Report(
  val id: Long,
  val responses: List<ResponseV5>,
  var shareToken: String? = null
)
