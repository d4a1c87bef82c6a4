/*
 * Holds a feed entry's playback progress and playing flag, plus an optional response, topic and
 * profile picture that default to null.
 */
package com.zenbelor.core.feed

import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity
import java.io.Serializable

data class FeedListItem(
    val progress: Long,
    val playing: Boolean,
    val response: ResponseV5? = null,
    val topic: TopicEntity? = null,
    val profilePicture: ZenbelorImageUrl? = null
): Serializable
