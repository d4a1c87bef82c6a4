/*
 * Wraps a list of student email invites so they travel as one object.
 */
package com.zenbelor.model

data class StudentInvites(
  val students: List<StudentEmailInvite>,
)
