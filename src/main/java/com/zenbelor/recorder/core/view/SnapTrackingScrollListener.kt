/*
 * Turns snap positions from getSnapPosition into callbacks. Every onScrolled call can notify
 * scrollCallback, and only the idle scroll state can notify changeCallback. Each callback fires
 * only when the position differs from the last one it reported.
 */
package com.zenbelor.recorder.core.view

import androidx.recyclerview.widget.RecyclerView

internal class SnapTrackingScrollListener(
    private val snapHelper: PendingSnapHelper,
    private var changeCallback: SnapPositionChangeCallback?,
    private var scrollCallback: SnapPositionScrollCallback?
) : RecyclerView.OnScrollListener() {

    /**
     * Both start at -1, which equals NO_POSITION, so a first lookup that also fails reports
     * nothing. The two are tracked separately.
     */
    private var snappedPosition = -1
    private var scrolledPosition = -1

    private fun reportSnapChange(view: RecyclerView) {
        val snapPosition = getSnapPosition(snapHelper, view)

        if (snappedPosition != snapPosition) {
            changeCallback?.onSnapPositionChanged(snapPosition)
            snappedPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Other states are ignored, so changeCallback fires only once motion has stopped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) reportSnapChange(recyclerView)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapPosition = getSnapPosition(snapHelper, recyclerView)

        if (scrolledPosition != snapPosition) {
            scrollCallback?.onSnapPositionScrolled(snapPosition)
            scrolledPosition = snapPosition
        }
    }
}
