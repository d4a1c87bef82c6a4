/*
 * Describes one emailed student invite, whose role is "invited" unless another is given.
 */
package com.zenbelor.model

data class StudentEmailInvite(
  val email: String,
  val role: String = "invited",
)
