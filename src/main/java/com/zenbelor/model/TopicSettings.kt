/*
 * Holds a topic's language with its moderation and camera flags; the language may be null.
 */
package com.zenbelor.model

import java.io.Serializable

data class TopicSettings(
    val language: Language?,
    val allowModeration: Boolean,
    val cameraEssentials: Boolean,
    val cameraExpressions: Boolean
) : Serializable
