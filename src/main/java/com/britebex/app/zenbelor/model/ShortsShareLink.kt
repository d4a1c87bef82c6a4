/*
 * Pairs a ShortsVideo as attributes with the link's numeric id and type string.
 */
package com.britebex.app.zenbelor.model

class ShortsShareLink(
  val attributes: ShortsVideo,
  val id: Long,
  val type: String
)
