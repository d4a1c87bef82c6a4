/*
 * On a swipe-to-refresh gesture, stops the layout's spinner and asks the activity's view model to
 * refresh.
 */
package com.britebex.app.zenbelor.welcome.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.britebex.app.zenbelor.ViewIds

class RefreshListener(val activity: WelcomeActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val swipeRefreshLayout = activity.findViewById<SwipeRefreshLayout>(ViewIds.welcomeSwipeToRefreshLayout)
        // Stopped before the refresh is requested.
        swipeRefreshLayout.isRefreshing = false
        activity.getViewModel().refresh()
    }
}
