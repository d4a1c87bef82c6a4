/*
 * Watches the welcome list's adapter: a range moved to position 0 calls w1(0) on the list, and f
 * fades in a neighbouring child.
 */
package com.britebex.app.zenbelor.welcome.view

import androidx.recyclerview.widget.RecyclerView
import com.britebex.app.zenbelor.ViewIds
import com.britebex.app.zenbelor.extensions.fadeIn

class GridDataObserver(val activity: WelcomeActivity) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Moves to any other position are ignored.
        if (toPosition == 0) {
            (activity.findViewById<RecyclerView>(ViewIds.welcomeRecyclerView)).w1(0)
        }
    }

    // Fades in the child after the range, or the one before the range if there is none.
    override fun f(positionStart: Int, itemCount: Int) {
        super.f(positionStart, itemCount)
        // For positionStart 3 and itemCount 2, child index 5 is tried, then index 2; getChildAt
        // gives null outside the attached children.
        var newItem = positionStart + itemCount
        var prevNewItem = positionStart - 1
        var recyclerView = activity.findViewById<RecyclerView>(ViewIds.welcomeRecyclerView)
        val view = recyclerView.getChildAt(newItem)
        if (view != null) {
            view.fadeIn()
        } else {
            val fallbackView = activity.findViewById<RecyclerView>(ViewIds.welcomeRecyclerView).getChildAt(prevNewItem)
            fallbackView?.fadeIn()
        }
    }
}
