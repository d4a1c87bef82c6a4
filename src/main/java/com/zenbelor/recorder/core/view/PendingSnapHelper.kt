/*
 * Extends r_2 so that a position stored by snapToPosition is returned once by i in place of the
 * superclass result. findSnapViewIgnoringPending calls the superclass h directly.
 */
package com.zenbelor.recorder.core.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r_2

public class PendingSnapHelper : r_2() {

    private var snapDisabled = false
    /**
     * -1 equals RecyclerView.NO_POSITION, which i treats as meaning no position is pending.
     */
    private var pendingPosition = -1

    override fun h(layoutManager: RecyclerView.LayoutManager?): View? {
        return when {
            snapDisabled -> null
            else -> super.h(layoutManager)
        }
    }

    override fun i(layoutManager: RecyclerView.LayoutManager, vX: Int, vY: Int): Int {
        return when (val position = pendingPosition) {
            RecyclerView.NO_POSITION -> super.i(layoutManager, vX, vY)
            else -> {
                // Clearing the value before returning it means a stored position is used only
                // once; later calls to i fall back to the superclass.
                pendingPosition = RecyclerView.NO_POSITION
                position
            }
        }
    }

    /**
     * getSnapPosition uses this, so the current snap view always comes from the superclass h,
     * whatever the override above returns.
     */
    public fun findSnapViewIgnoringPending(layoutManager: RecyclerView.LayoutManager?): View? {
        return super.h(layoutManager)
    }

    public fun snapToPosition(position: Int) {
        pendingPosition = position
        a(Int.MAX_VALUE, Int.MAX_VALUE)
    }
}
