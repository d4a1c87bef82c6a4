/*
 * Forwards a clicked RecentTopic, along with the held activity, to
 * WelcomeActivity.onRecentTopicClicked.
 */
package com.britebex.app.zenbelor.welcome.view

import com.britebex.app.zenbelor.model.RecentTopic

class RecentTopicReference(val activity: WelcomeActivity) : (RecentTopic) -> Unit {
    override fun invoke(recentTopic: RecentTopic) {
        WelcomeActivity.onRecentTopicClicked(activity, recentTopic)
    }
}
