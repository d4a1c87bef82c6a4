/*
 * Copies the user's account stats into the stored rating record. Stats are fetched first; only
 * when a value is present is the current record read once and saved back as a copy with its four
 * count fields replaced. All other fields are left as they were.
 */
package com.zenbelor.core.rating.usecase

import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.settings.data.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import ratingrepository.FlipRatingRepository

/**
 * Refreshes the FlipAppRatingEntity with the user's account stats
 */
class RefreshRatingDataUseCase(
    private val accountRepository: AccountRepository,
    private val flipRatingRepo: FlipRatingRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(ioDispatcher) {
    override suspend fun execute(params: Unit) {
        // A missing stats value ends the call without reading or writing the rating record.
        val stats = accountRepository.fetchUserAccountStats().value() ?: return

        with(flipRatingRepo.ratingFlow().first()) {
            flipRatingRepo.saveRating(
                copy(
                    viewedResponsesCount = stats.viewedResponsesCount,
                    responsesCount = stats.responsesCount,
                    responsesThisWeek = stats.responsesThisWeek,
                    gridCount = stats.gridCount
                )
            )
        }
    }
}
