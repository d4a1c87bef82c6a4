/*
 * Holds one group's data as an immutable value, covering settings, access, members, counts, recent
 * responses and grid type. Nullable fields and defaulted counts let an instance be built when only
 * part of the data is present.
 */
package com.zenbelor.model.group

import com.zenbelor.model.AccessControlType
import com.zenbelor.model.GridOwner
import com.zenbelor.model.GridSettings
import com.zenbelor.model.ProviderGridConnection
import com.zenbelor.model.RecentResponse
import com.google.gson.annotations.SerializedName as c_2
import org.threeten.bp.Instant

data class GroupDto(
    val id: Long,
    val settings: GridSettings?,
    val accessControl: AccessControlType?,
    val name: String,
    val imageUrl: String?,
    val vanityToken: String,
    val users: List<GridOwner>?,
    val updatedAt: Instant,
    val topicCount: Int = 0,
    val responseCount: Int = 0,
    val viewCount: Int = 0,
    val memberCount: Int = 0,
    @c_2("reply_count")
    val commentCount: Int = 0,
    val emailDomains: List<String>?,
    val allowDownloads: Boolean,
    val transcriptsEnabled: Boolean,
    val active: Boolean,
    @c_2("member_topic_creation")
    val memberCanCreateTopics: Boolean? = null,
    val providerGridConnection: ProviderGridConnection?,
    val userGrid: UserGrid?,
    val recentResponses: List<RecentResponse>?,
    val type: GridType?,
)
