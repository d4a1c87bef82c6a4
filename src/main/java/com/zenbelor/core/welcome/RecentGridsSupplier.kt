/*
 * Zero-argument function that returns the repository's getRecentGridsOnce result directly, with no
 * caching or transformation.
 */
package com.zenbelor.core.welcome

import com.zenbelor.model.RecentGrid
import io.reactivex.x_2

internal class RecentGridsSupplier(private val welcomeRepository: WelcomeRepository) : () -> x_2<List<RecentGrid>> {
    override fun invoke(): x_2<List<RecentGrid>> = welcomeRepository.getRecentGridsOnce()
}
