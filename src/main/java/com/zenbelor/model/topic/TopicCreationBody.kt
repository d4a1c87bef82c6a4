/*
 * Carries a topic's title, text, response length, language and feature flags, plus optional media
 * fields that default to empty strings.
 */
package com.zenbelor.model.topic

/**
 * Only allowLikes has a default (false); every other flag must be passed.
 */
data class TopicCreationBody(
    val title: String,
    val text: String,
    val responseLength: Int,
    val image: String= "",
    val imageUrl: String = "",
    val video: String= "",
    val videoUrl: String = "",
    val externalImageUrl: String = "",
    val importedImage: String = "",
    val importedImageUrl: String = "",
    val moderated: Boolean,
    val lang: String,
    val transcriptsEnabled: Boolean,
    val cameraEssentials: Boolean,
    val cameraExpressions: Boolean,
    val allowLikes: Boolean =  false
)
