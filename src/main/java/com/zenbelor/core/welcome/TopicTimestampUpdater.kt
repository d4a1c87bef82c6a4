/*
 * Forwards a vanity token and timestamp to the repository's updateRecentTopicAccess as a
 * two-argument function.
 */
package com.zenbelor.core.welcome

import io.reactivex.a_2

internal class TopicTimestampUpdater(private val welcomeRepository: WelcomeRepository) : (String, Long) -> a_2 {
    override fun invoke(vanityToken: String, timestamp: Long): a_2 =
        welcomeRepository.updateRecentTopicAccess(vanityToken, timestamp)
}
