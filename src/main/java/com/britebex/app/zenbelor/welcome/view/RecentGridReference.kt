/*
 * Forwards a clicked RecentGrid, along with the held activity, to
 * WelcomeActivity.onRecentGridClicked.
 */
package com.britebex.app.zenbelor.welcome.view

import com.britebex.app.zenbelor.model.RecentGrid

class RecentGridReference(val activity: WelcomeActivity) : (RecentGrid) -> Unit {
    override fun invoke(recentGrid: RecentGrid) {
        WelcomeActivity.onRecentGridClicked(activity, recentGrid)
    }
}
