/*
 * Serializable details of an embedded resource; owner and owners are recomputed from each user's
 * role on every read rather than stored.
 */
package com.zenbelor.model

import com.zenbelor.model.group.GroupDto
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

data class EmbedDetails(
    val id: Long,
    val name: String?,
    val imageUrl: String?,
    val users: List<User>,

    @c_2("grid")
    val group: GroupDto?,

    val membership: Membership?,
    val resourceType: ResourceType
) : Serializable {

    /**
     * First OWNER in list order, or null when none exists.
     */
    val owner get(): User? = users.firstOrNull { it.role == MembershipRole.OWNER }

    /**
     * Also keeps CO_OWNER users, preserving list order.
     */
    val owners get(): List<User> = users.filter { it.role in setOf(MembershipRole.OWNER, MembershipRole.CO_OWNER) }

    class User(
        val fullName: String,
        val imageUrl: String?,
        val role: MembershipRole
    ) : Serializable
}
