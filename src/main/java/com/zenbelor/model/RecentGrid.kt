/*
 * Records a recently viewed grid, keyed by vanity token, with mutable display fields and
 * hand-written equality and hashing that ignore the count and active fields.
 */
package com.zenbelor.model

import java.io.Serializable
import java.util.Objects

data class RecentGrid(
    val vanityToken: String,
    var coverUrl: ZenbelorImageUrl? = null,
    var gridTitle: String? = null,
    var updatedAt: Long = 0,
    var lastViewedTime: Long = 0,
    var ownerFullName: String? = null,
    var ownerAvatarUrl: ZenbelorImageUrl? = null,
    var token: String? = null,
    var topicsCount: Int? = null,
    var viewsCount: Int? = null,
    var isActive: Boolean? = null
) : Serializable {

    /**
     * Equality needs the exact RecentGrid class and compares eight fields, leaving out
     * topicsCount, viewsCount and isActive.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other == null || RecentGrid::class.java != other.javaClass) false else {
            val grid = other as RecentGrid
            // For example, two grids that match here but have 3 and 5 topics still compare equal.
            vanityToken == grid.vanityToken
                && coverUrl == grid.coverUrl
                && gridTitle == grid.gridTitle
                && updatedAt == grid.updatedAt
                && lastViewedTime == grid.lastViewedTime
                && ownerFullName == grid.ownerFullName
                && ownerAvatarUrl == grid.ownerAvatarUrl
                && token == grid.token
        }
    }

    /**
     * Hashes the same eight fields that equals compares, so equal grids get equal hashes; since
     * they are var, changing one alters the hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            vanityToken, coverUrl, gridTitle, updatedAt, lastViewedTime,
            ownerFullName, ownerAvatarUrl, token
        )
    }
}
