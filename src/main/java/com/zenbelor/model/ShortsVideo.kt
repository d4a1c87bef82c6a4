/*
 * Immutable record of one short video's media URLs, engagement counts, length and timestamps,
 * compared field by field.
 */
package com.zenbelor.model

import java.util.Date

data class ShortsVideo(
    val activeChildrenCount: Int,
    val createdAt: Date,
    val displayName: String,
    val imageUrl: String,
    val reactionCount: Int,
    val title: String,
    val updatedAt: Date,
    val videoLength: Double,
    val videoUrl: String,
    val viewCount: Long)
