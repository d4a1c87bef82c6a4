/*
 * Gathers what creating a topic needs; the media fields default to empty strings when absent.
 */
package com.zenbelor.model

/**
 * Because the required flags follow the defaulted media fields, callers usually pass arguments by
 * name.
 */
data class TopicCreationBody(
    val title: String,
    val text: String,
    val responseLength: Int,

    val image: String = "",
    val imageUrl: String = "",

    val video: String = "",
    val videoUrl: String = "",
    val externalImageUrl: String = "",

    val importedImage: String = "",
    val importedImageUrl: String = "",

    val moderated: Boolean,
    val lang: String,
    val transcriptsEnabled: Boolean,
    val cameraEssentials: Boolean,
    val cameraExpressions: Boolean
)
