/*
 * Pairs the text of a deletion reason with its Int index.
 */
package com.zenbelor.model

data class UserDeletionReasons(
  val reason: String,
  val reasonIndex: Int,
)
