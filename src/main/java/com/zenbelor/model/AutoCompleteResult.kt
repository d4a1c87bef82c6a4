/*
 * Describes one autocomplete result with grid, topic and person fields, mostly nullable, each
 * tagged with a snake_case key. It is Serializable, so it can be stored or passed whole, and its
 * raw image URL stays private behind thumbnailUrl.
 */
package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.Date

data class AutoCompleteResult(
    val id: Long,
    val type: String,
    val title: String,
    val description: String?,
    @c_2("topic_id")
    val topicId: Long?,
    @c_2("grid_id")
    val gridId: Long?,
    @c_2("grid_name")
    val gridName: String?,
    @c_2("topic_name")
    val topicName: String?,
    @c_2("image_url")
    private val imageUrl: String?,
    @c_2("created_at")
    val createdAt: Date,
    @c_2("updated_at")
    val updatedAt: Date,
    @c_2("vanity_token")
    val vanityToken: String?,
    @c_2("display_name")
    val displayName: String?,
    @c_2("first_name")
    val firstName: String?,
    @c_2("last_name")
    val lastName: String?,
    @c_2("creator_id")
    val creatorId: Long?
): Serializable {

    /**
     * Built anew on each read, wrapping the possibly null image URL at the small size.
     */
    val thumbnailUrl get() = ZenbelorImageUrl(imageUrl, ImageSize.SMALL)

}
