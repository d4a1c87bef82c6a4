/*
 * Holds one person's request to join, with their names, an optional role and their last access
 * time.
 */
package com.zenbelor.model

import java.util.Date

data class RequestToJoinResponse(
  val id: Long,
  val imageUrl: String?,
  val firstName: String,
  val lastName: String?,
  val displayName: String,
  val role: MembershipRole?,
  val userId: String?,
  val lastAccessedAt: Date?,
)
