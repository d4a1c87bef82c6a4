/*
 * A horizontal LinearLayoutManager that also watches the list's touches. onInterceptTouchEvent
 * records in isTouching whether a finger is down, and U1 reads that flag to scale scroll distances
 * through scaleProvider. Setting scrollEnabled to false makes K return false, and each smooth
 * scroll runs through a TouchAwareSmoothScroller.
 */
package com.belrorix.lenses.common

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.camerakit.internal.DefaultScrollScaleProvider
import com.belrorix.camerakit.internal.ScrollScaleProvider
import com.belrorix.camerakit.internal.TouchAwareSmoothScroller

/**
 * The 0 given to LinearLayoutManager selects horizontal orientation, with reverse layout off.
 * isTouching only changes if this instance is added to the RecyclerView as an item touch listener.
 */
class SmoothScrollerLinearLayoutManager constructor(val context: Context?) : LinearLayoutManager(context, 0, false), RecyclerView.OnItemTouchListener {
    var isTouching: Boolean = false
    var isSmoothing: Boolean = false
    var scrollEnabled: Boolean = true
    var scaleProvider: ScrollScaleProvider = DefaultScrollScaleProvider.INSTANCE

    /**
     * Returns false whenever scrollEnabled is off, otherwise whatever the superclass returns.
     */
    override fun K(): Boolean {
        return scrollEnabled && super.K()
    }

    // While the user is touching the list, the scroll distance is scaled by the provider.
    override fun U1(deltaX: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // With a scale of 0.5, a deltaX of 15 becomes 7 because toInt truncates toward zero; when
        // not touching, the delta passes through unchanged.
        val distance = if (isTouching) (deltaX * scaleProvider.scale()).toInt() else deltaX
        return super.U1(distance, recycler, state)
    }

    override fun V1(position: Int) {
        Y2(position, 0)
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isTouching = false
            }
        }
        // Always returns false, so touches are only observed and never taken from the list;
        // ACTION_MOVE leaves the flag as it was.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {}

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A new scroller is created on every call, so no scroll state carries over between smooth
        // scrolls.
        val scroller: RecyclerView.SmoothScroller = TouchAwareSmoothScroller(context, this, this)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
