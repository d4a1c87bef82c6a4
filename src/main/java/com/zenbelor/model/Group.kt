package com.zenbelor.model

import java.io.Serializable
import java.util.Date
import json.JsonName

/**
 * Serializable, so every nested value held here must also be Serializable.
 */
data class Group(
    val id: Long,
    val settings: GridSettings,
    val accessControl: AccessControlType?,
    val name: String,
    private val imageUrl: String,
    val vanityToken: String,
    val users: List<GridOwner>,
    val updatedAt: Date,
    val topicCount: Int,
    val responseCount: Int,
    val viewCount: Int,
    val replyCount: Int,
    val emailDomains: List<String>,
    val allowDownloads: Boolean,
    val transcriptsEnabled: Boolean,
    val active: Boolean,
    val providerGridConnection: ProviderGridConnection?,
    val userGrid: UserGrid?
) : Serializable {

    enum class UserRole {
        @JsonName("member")
        MEMBER,
        @JsonName("owner")
        OWNER,
        @JsonName("co_owner")
        CO_OWNER;

        /**
         * determine if this role is an admin or not to a grid.
         * @return true if owner or co owner
         */
        fun isAdmin(): Boolean {
            // Only the two owner roles count as admin; MEMBER never does.
            return this == OWNER || this == CO_OWNER
        }
    }

    /**
     * All timestamps here are nullable, unlike the non-null updatedAt of the grid.
     */
    data class UserGrid(
        val id: Long,
        val gridId: Long,
        val userId: Long,
        val role: UserRole,
        val createdAt: Date?,
        val updatedAt: Date?,
        val deletedAt: Date?
    ) : Serializable

    /**
     * The image url wrapped as a [ZenbelorImageUrl].
     */
    val cachableImageUrl: ZenbelorImageUrl
        get() = ZenbelorImageUrl(imageUrl)

    /**
     * Shortcut method to retrieve the owner (if there is one) of the grid
     * @return the grid owner or null if not found / is not set
     */
    val owner: GridOwner?
        get() = users.firstOrNull { it.role == GridOwner.Role.OWNER }
}
