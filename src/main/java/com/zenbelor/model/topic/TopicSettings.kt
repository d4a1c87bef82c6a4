/*
 * Holds a topic's language and its feature flags; Serializable so it can go through Java
 * serialization.
 */
package com.zenbelor.model.topic

import com.zenbelor.model.Language
import java.io.Serializable

data class TopicSettings(
    val language: Language?,
    val allowModeration: Boolean,
    val cameraEssentials: Boolean,
    val cameraExpressions: Boolean,
    val allowLikes: Boolean
): Serializable
