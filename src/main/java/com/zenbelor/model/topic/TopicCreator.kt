/*
 * Holds a required id with an optional display name and image, both null by default.
 */
package com.zenbelor.model.topic

import com.zenbelor.model.ZenbelorImageUrl

data class TopicCreator(
    val displayName: String? = null,
    val id: Long,
    val imageUrl: ZenbelorImageUrl? = null
)
