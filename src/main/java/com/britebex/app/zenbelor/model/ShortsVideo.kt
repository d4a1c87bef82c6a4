/*
 * Holds one short video's metadata: display name, title, image and video URLs, timestamps, length,
 * reaction and view counts.
 */
package com.britebex.app.zenbelor.model

import java.util.Date

data class ShortsVideo (
    val activeChildrenCount: Int,
    val createdAt: Date,
    val displayName: String,
    val imageUrl: String,
    val reactionCount: Int,
    val title: String,
    val updatedAt: Date,
    val videoLength: Long,
    val videoUrl: String,
    val viewCount: Long
)
