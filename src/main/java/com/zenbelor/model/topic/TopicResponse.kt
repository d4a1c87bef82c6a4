/*
 * Models a topic fetch reply: the topic under the data key, plus included user metadata held in a
 * map with string keys.
 */
package com.zenbelor.model.topic

import com.zenbelor.model.ZenbelorImageUrl
import json.JsonKey

data class TopicResponse(
    @JsonKey("data")
    val topic: Topic? = null,
    @JsonKey("included")
    val included: Included? = null
) {
    data class Included(
        @JsonKey("users")
        val usersMap: Map<String, UserMetadata>? = null
    )

    /**
     * Every field is nullable and defaults to null.
     */
    data class UserMetadata(
        @JsonKey("image_url")
        val imageUrl: ZenbelorImageUrl? = null,
        @JsonKey("profile_url")
        val profileUrl: String? = null
    )
}
