/*
 * Finds the position of the current snap view in two steps: it gets the view from
 * PendingSnapHelper.findSnapViewIgnoringPending, then asks the layout manager's A0 for that view's
 * position. Each step that fails logs a message and returns RecyclerView.NO_POSITION.
 */
package com.zenbelor.recorder.core.view

import androidx.recyclerview.widget.RecyclerView
import logging.ErrorLogger

internal fun getSnapPosition(snapHelper: PendingSnapHelper, recyclerView: RecyclerView): Int =
    computeSnapPosition(snapHelper, recyclerView)

private fun computeSnapPosition(
    snapHelper: PendingSnapHelper,
    recyclerView: RecyclerView
): Int {

    val layoutManager = recyclerView.layoutManager
    // With no layout manager there is nothing to ask, so it returns early.
    if (layoutManager == null) {
        ErrorLogger.log("Snap position -1 due to no layout manager")
        return RecyclerView.NO_POSITION
    }

    // Get the snap view of the layout manager
    val snapView = snapHelper.findSnapViewIgnoringPending(recyclerView.layoutManager)
    if (snapView == null) {
        ErrorLogger.log("Snap position -1, unable to find snap view")
        return RecyclerView.NO_POSITION
    }

    // Now ask the layout manager for the position of the given view
    val snapPosition = layoutManager.A0(snapView)
    // This failure is logged through ErrorLogger.error instead of log, but the NO_POSITION value
    // is still returned unchanged.
    if (snapPosition == RecyclerView.NO_POSITION) {
        ErrorLogger.error("Snap position -1, layout manager unable to find position")
    }
    return snapPosition
}
