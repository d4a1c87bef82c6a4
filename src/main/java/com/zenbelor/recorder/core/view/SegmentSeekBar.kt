package com.zenbelor.recorder.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar

// SeekBar whose touch events can be vetoed through a callback.
//
// Once attached, clipping is turned off on all of its ancestors.
internal class SegmentSeekBar(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {
    /**
     * By default no touch is vetoed.
     */
    private var vetoTouchCallback: (event: MotionEvent) -> (Boolean) = { _ -> false }

    private fun disableParentClipping() {
        var view: View = this
        // Walks every ViewGroup ancestor up to the root, so drawing outside the bar's bounds is
        // not cut off by any of them.
        while (view.parent != null && view.parent is ViewGroup) {
            view = view.parent as ViewGroup
            view.clipChildren = false
            view.clipToPadding = false
        }
    }

    /**
     * Runs on each attach, so a new parent chain is also unclipped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disableParentClipping()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        // Touches vetoed by the callback are left unhandled
        if (vetoTouchCallback(event)) {
            // Returning false skips the SeekBar's own handling and leaves the event to other
            // handlers.
            return false
        }

        return super.onTouchEvent(event)
    }

    fun setVetoTouchCallback(callback: (event: MotionEvent) -> (Boolean)) {
        vetoTouchCallback = callback
    }
}
