/*
 * Holds one group's data and counts, plus the current user's membership, and derives permission
 * checks from them. Both the invite check and the member-topic check need the access control to be
 * DOMAIN or PUBLIC and pass a role test on userGrid. A null userGrid or role makes both false. An
 * entry records its insertion time at construction unless one is passed in.
 */
package com.zenbelor.model.group

import com.zenbelor.model.AccessControlType
import com.zenbelor.model.CachableItem
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.GridOwner
import com.zenbelor.model.GridSettings
import com.zenbelor.model.MembershipRole
import com.zenbelor.model.RecentResponse

import java.io.Serializable

import org.threeten.bp.Instant

data class GroupEntity(
    val id: Long,
    val accessControl: AccessControlType?,
    val name: String,
    val imageUrl: ZenbelorImageUrl,
    val vanityToken: String,
    val users: List<GridOwner>?,
    val updatedAt: Instant,
    val topicCount: Int,
    val responseCount: Int,
    val viewCount: Int,
    val memberCount: Int,
    val commentCount: Int,
    val emailDomains: List<String>?,
    val allowDownloads: Boolean,
    val transcriptsEnabled: Boolean,
    val memberCanCreateTopic: Boolean,
    val active: Boolean,
    val userGrid: UserGrid?,
    val recentResponses: List<RecentResponse>?,
    val type: GridType?,
    val settings: GridSettings?,
    override val lastAccessTime: Instant? = null,
    override val lastInsertionTime: Instant = Instant.now()
) : Serializable, CachableItem {
    /**
     * A null accessControl is not in the list, so the result is false; the list is rebuilt on each
     * read.
     */
    val canInviteGroupMembers get() = userGrid?.role?.isAdmin() == true &&
            accessControl in listOf(AccessControlType.DOMAIN, AccessControlType.PUBLIC)

    /**
     * Returns the first user whose role is OWNER, or null when users is null or no user matches.
     */
    val owner get() = users?.firstOrNull { it.role == MembershipRole.OWNER}

    fun isValidAccessControlForMTC() =
            accessControl == AccessControlType.PUBLIC || accessControl == AccessControlType.DOMAIN

    /**
     * All three conditions must hold; for example, memberCanCreateTopic true with a null
     * accessControl still gives false.
     */
    fun memberTopicCreationAvailable() =
            userGrid?.role?.isMember() == true &&
            isValidAccessControlForMTC() &&
            memberCanCreateTopic
}
