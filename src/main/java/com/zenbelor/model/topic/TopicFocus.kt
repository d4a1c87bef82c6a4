package com.zenbelor.model.topic

import java.io.Serializable

/**
 * A class representing the focus of a topic, comprised of
 * an image or video and some metadata.
 *
 * @param type is the type of the focus [TopicFocusType]
 * @param imageUrl is an imageUrl
 * @param resource is the video resource Id
 * @param videoLength is the duration of the video
 * @param transcript is the transcript value (either enabled or disabled)
 *
 */
data class TopicFocus(

    val type: TopicFocusType,

    val imageUrl: String?,

    val resource: String?,

    val videoLength: Int?,

    val transcript: Boolean?

) : Serializable
