/*
 * Watches the stored rating entity and, on each non-null emission, decides whether the prompt is
 * due. An analytics event is reported only when a trigger location is chosen. Results collapse to
 * a boolean, and repeated equal values are dropped.
 */
package com.zenbelor.core.rating.usecase

import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.base.FlowUseCase
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.model.Flag
import com.zenbelor.model.rating.RatingTriggerLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import logging.TraceLogger
import org.threeten.bp.Clock
import org.threeten.bp.temporal.ChronoUnit
import ratingrepository.FlipRatingRepository

/**
 * Emits whether the rating prompt should be shown, based on the stored rating data.
 */
class GetPromptFlowUseCase(
    private val flipRatingRepo: FlipRatingRepository,
    private val clock: Clock,
    private val featureRepository: FeatureRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics
) : FlowUseCase<Unit, Flow<Boolean>>() {
    override fun execute(params: Unit): Flow<Boolean> = flipRatingRepo.flowRating()
        .filterNotNull()
        .mapLatest { entity ->
            TraceLogger.v("REVIEW ENTITY $entity")
            // Blocking checks run first, in order: the feature flag, at least 5 launches, the
            // three-trigger cap and a 30-day gap since the last showing. Only then is a trigger
            // picked, and the first matching threshold wins.
            when {
                !featureRepository.get(Flag.REVIEW_PROMPT) -> null
                entity.appLaunchCount < 5 -> null
                // Example: with triggerCount 3 and a first showing 100 days ago the prompt is
                // blocked, while at 400 days ago this rule passes.
                entity.triggerCount >= 3 && entity.ratingInitiallyShowAt?.isAfter(clock.instant().minus(365, ChronoUnit.DAYS)) == true -> null
                entity.ratingLastShownAt?.isAfter(clock.instant().minus(30, ChronoUnit.DAYS)) == true -> null
                // Consumption is tested first, so 60 videos watched and 3 responses this week
                // report RESPONSE_CONSUMPTION.
                entity.videosConsumed >= 50 -> RatingTriggerLocation.RESPONSE_CONSUMPTION
                entity.responsesCreatedThisWeek >= 2 -> RatingTriggerLocation.RESPONSE_CREATION
                entity.groupsCreated >= 3 -> RatingTriggerLocation.GROUP_CREATION
                entity.totalResponseCreated >= 5 -> RatingTriggerLocation.RESPONSE_CREATION
                else -> null
            }?.also {
                zenbelorAnalytics.trackRatingPromptRequested(entity, it)
            }
        }
        .map { it != null }
        .distinctUntilChanged()
}
