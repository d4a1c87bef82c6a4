/*
 * A Serializable record of one recent grid, keyed by a required vanityToken, with optional display
 * fields and two Long timestamps that default to 0. It replaces the data-class equals and hashCode
 * with hand-written ones, while copy and toString still cover every field.
 */
package com.britebex.app.zenbelor.model

import java.io.Serializable
import java.util.Objects

data class RecentGrid (
    val vanityToken: String,
    var coverUrl: ZenbelorImageUrl? = null,
    var gridTitle: String? = null,
    var updatedAt: Long = 0,
    var lastViewedTime: Long = 0,
    var ownerFullName: String? = null,
    var ownerAvatarUrl: ZenbelorImageUrl? = null,
    var token: String? = null,
    var topicsCount: Int? = null
): Serializable {

    // topicsCount is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        // Returns true for the same reference or an exact class match with equal fields; null or
        // any other type returns false.
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val grid = other as RecentGrid
        // Because the compared fields are vars, changing one after the grid is stored in a
        // hash-based collection changes its hashCode.
        return vanityToken == grid.vanityToken && coverUrl == grid.coverUrl &&
                gridTitle == grid.gridTitle && updatedAt == grid.updatedAt &&
                lastViewedTime == grid.lastViewedTime && ownerFullName == grid.ownerFullName &&
                ownerAvatarUrl == grid.ownerAvatarUrl && token == grid.token
    }

    override fun hashCode(): Int {
        // Hashes the same eight fields that equals compares, so equal grids always give equal
        // hashes.
        return Objects.hash(vanityToken, coverUrl, gridTitle, updatedAt, lastViewedTime, ownerFullName,
                ownerAvatarUrl, token)
    }
}
