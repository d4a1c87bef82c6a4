/*
 * Serializable membership pairing an id with a nullable MembershipRole.
 */
package com.zenbelor.model

import java.io.Serializable

data class Membership(
    val id: Long,
    val role: MembershipRole?
) : Serializable
