/*
 * Immutable record of usage counters and rating display times, handled as one value.
 */
package com.zenbelor.model.rating

import org.threeten.bp.Instant

/**
 * Defaults give id 1, every count zero and both instants null.
 */
data class FlipAppRatingEntity(
        val id: Long = 1,
        val videosConsumed: Int = 0,
        val totalResponseCreated: Int = 0,
        val responsesCreatedThisWeek: Int = 0,
        val groupsCreated: Int = 0,
        val triggerCount: Int = 0,
        val ratingLastShownAt: Instant? = null,
        val ratingInitiallyShowAt: Instant? = null,
        val appLaunchCount : Int = 0
)
