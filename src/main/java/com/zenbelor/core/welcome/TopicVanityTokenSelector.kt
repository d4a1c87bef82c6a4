/*
 * Function object that returns the vanityToken of a RecentTopic.
 */
package com.zenbelor.core.welcome

import com.zenbelor.model.RecentTopic

internal object TopicVanityTokenSelector : (RecentTopic) -> String {
    override fun invoke(recentItem: RecentTopic): String = recentItem.vanityToken
}
