/*
 * Carries usage figures for rating with three non-null Date fields, unlike the entity's nullable
 * Instant values.
 */
package com.zenbelor.model.rating

import java.util.Date

/**
 * No field has a default, so callers must supply all seven values.
 */
data class FlipAppRatingInfo(val videosConsumed: Int,
                             val responsesRecorded: Int,
                             val firstResponseDateTime: Date,
                             val groupCreated: Int,
                             val numberRatingDisplayed: Int,
                             val latestRatingDisplayDateTime: Date,
                             val initialRatingDisplayDateTime: Date)
