/*
 * Immutable bundle of three Int counts plus a Long engagementLength.
 */
package com.zenbelor.model

data class GridStats(
    val topicCount: Int,
    val videoCount: Int,
    val viewCount: Int,
    val engagementLength: Long
)
