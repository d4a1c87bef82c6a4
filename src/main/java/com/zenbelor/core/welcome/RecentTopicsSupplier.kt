/*
 * Zero-argument function that returns the repository's recentTopicsOnceOf result directly, with no
 * caching or transformation.
 */
package com.zenbelor.core.welcome

import com.zenbelor.model.RecentTopic
import io.reactivex.x_2

internal class RecentTopicsSupplier(private val welcomeRepository: WelcomeRepository) : () -> x_2<List<RecentTopic>> {
    override fun invoke(): x_2<List<RecentTopic>> = welcomeRepository.recentTopicsOnceOf()
}
