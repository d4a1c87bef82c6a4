/*
 * Reads the current rating entity once and stores it back with its launch count raised by one. If
 * no entity exists yet, it stores a new one with a count of 1.
 */
package com.zenbelor.core.rating.usecase

import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.model.rating.FlipAppRatingEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import ratingrepository.FlipRatingRepository

/**
 * Increments the stored app launch count, creating the rating entity if none exists.
 */
class IncrementAppLaunchUseCase(
    private val flipRatingRepo: FlipRatingRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(ioDispatcher) {
    override suspend fun execute(parameters: Unit) {
        // first() takes only the current emission, so the call returns instead of collecting
        // forever.
        flipRatingRepo.flowRating().first().let { appEntity ->
            appEntity?.copy(appLaunchCount = appEntity.appLaunchCount.inc())
                ?: FlipAppRatingEntity(appLaunchCount = 1)
        }.also {
            flipRatingRepo.store(it)
        }
    }
}
