/*
 * A Serializable record of one recent topic, keyed by a required vanityToken, with optional
 * display fields and 0-defaulted timestamps. Its equality and hashing are hand-written and skip
 * one field.
 */
package com.britebex.app.zenbelor.model

import java.io.Serializable
import java.util.Objects

data class RecentTopic (
    val vanityToken: String,
    var image: String? = null,
    var title: String? = null,
    var updatedAt: Long = 0,
    var lastViewedTime: Long = 0,
    var token: String? = null,
    var responsesCount: Int? = null
): Serializable {

    // responsesCount is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Two topics with different responsesCount values but otherwise equal fields are treated
        // as the same entry.
        val topic = other as RecentTopic
        return vanityToken == topic.vanityToken && image == topic.image && title == topic.title &&
                updatedAt == topic.updatedAt && lastViewedTime == topic.lastViewedTime &&
                token == topic.token
    }

    override fun hashCode(): Int {
        // Uses the same six fields as equals, so equal topics always hash alike.
        return Objects.hash(vanityToken, image, title, updatedAt, lastViewedTime, token)
    }
}
