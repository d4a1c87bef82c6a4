/*
 * Reads the stored rating record once and saves a copy with the trigger count raised by one and
 * the last trigger time set to the clock's current instant. The initial show date is kept when it
 * is still in range and restarted otherwise.
 */
package com.zenbelor.core.rating.usecase

import com.zenbelor.core.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import org.threeten.bp.Clock
import org.threeten.bp.temporal.ChronoUnit
import ratingrepository.FlipRatingRepository
import kotlin.math.abs

/**
 * Increments the rating trigger count.
 * Also, if ratingInitiallyShowAt is missing or not within the last 365 days, it resets it to the current time.
 */
class IncrementTriggerCountUseCase(
    private val flipRatingRepo: FlipRatingRepository,
    private val clock: Clock,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) = with(flipRatingRepo.ratingFlow().first()) {
        val currentTime = clock.instant()
        // abs counts dates on either side of now. For example, a date 400 days back gives -400,
        // which abs turns into 400; that is not under 365, so the date restarts at now. A date 364
        // days back is kept.
        val newBaseDate = if (
            ratingInitiallyShowAt != null &&
            abs(ChronoUnit.DAYS.between(currentTime, ratingInitiallyShowAt)) < 365
        ) {
            ratingInitiallyShowAt
        } else {
            currentTime
        }

        flipRatingRepo.saveRating(
            copy(
                triggerCount = triggerCount + 1,
                lastTriggerAt = currentTime,
                ratingInitiallyShowAt = newBaseDate
            )
        )
    }
}
