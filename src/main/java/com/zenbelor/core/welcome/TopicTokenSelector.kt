/*
 * Function object that returns the token of a RecentTopic.
 */
package com.zenbelor.core.welcome

import com.zenbelor.model.RecentTopic

internal object TopicTokenSelector : (RecentTopic) -> String {
    override fun invoke(recentItem: RecentTopic): String = recentItem.token
}
