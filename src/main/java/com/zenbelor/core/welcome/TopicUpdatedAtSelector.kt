/*
 * Function object that returns the updatedAt value of a RecentTopic.
 */
package com.zenbelor.core.welcome

import com.zenbelor.model.RecentTopic

internal object TopicUpdatedAtSelector : (RecentTopic) -> Long {
    override fun invoke(recentItem: RecentTopic): Long = recentItem.updatedAt
}
