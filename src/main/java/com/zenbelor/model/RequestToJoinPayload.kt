/*
 * Join-request payload whose role defaults to MembershipRole.REQUESTED when not given.
 */
package com.zenbelor.model

data class RequestToJoinPayload(
    val role: MembershipRole = MembershipRole.REQUESTED
)
