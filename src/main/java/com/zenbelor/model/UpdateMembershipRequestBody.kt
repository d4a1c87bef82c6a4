/*
 * Carries a membership's blocked flag and role, either of which may be null.
 */
package com.zenbelor.model

data class UpdateMembershipRequestBody(
  val blocked: Boolean?,
  val role:MembershipRole?
)
