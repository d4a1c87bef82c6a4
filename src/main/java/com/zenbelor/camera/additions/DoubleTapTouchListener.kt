/*
 * Feeds a view's touch events through a gesture detector and runs the supplied action on each
 * recognized double tap.
 */
package com.zenbelor.camera.additions

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

internal class DoubleTapTouchListener(
    context: Context,
    private val onDoubleTapAction: () -> Boolean
) : View.OnTouchListener {
    private val gestureDetector =
            GestureDetectorCompat(
                    context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent): Boolean =
                            onDoubleTapAction.invoke()
                    }
            )

    /**
     * The detector's return value, which includes the action's result for a double tap, decides
     * whether the view counts the event as consumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
