/*
 * Rebuilds each incoming touch event as a new MotionEvent whose down time is the time of the
 * gesture's latest ACTION_DOWN, then sends that copy through normal FrameLayout dispatch to the
 * children.
 */
package com.belrorix.camerakit.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.lens.TimestampHolder

class MotionEventSplitFixFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    attributeSetId: Int = 0
) : FrameLayout(context, attrs, attributeSetId) {
    /**
     * Holds the eventTime of the last ACTION_DOWN; it is written only on a down event and read for
     * every copy.
     */
    private val touchTracker = TimestampHolder()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Remember when the current gesture started so every copied event shares that down time.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchTracker.timestamp = ev.eventTime
        }

        // obtain needs one properties object and one coords object per pointer index, each filled
        // from the incoming event.
        val pointerProperties = arrayOfNulls<MotionEvent.PointerProperties>(ev.pointerCount)
        val pointerCoords = arrayOfNulls<MotionEvent.PointerCoords>(ev.pointerCount)
        repeat(ev.pointerCount) {
            pointerProperties[it] = MotionEvent.PointerProperties().apply { ev.getPointerProperties(it, this) }
            pointerCoords[it] = MotionEvent.PointerCoords().apply { ev.getPointerCoords(it, this) }
        }

        val normalizedClippedEvent = MotionEvent.obtain(
            touchTracker.timestamp,
            ev.eventTime,
            ev.action,
            ev.pointerCount,
            pointerProperties,
            pointerCoords,
            ev.metaState,
            ev.buttonState,
            ev.xPrecision,
            ev.yPrecision,
            ev.deviceId,
            ev.edgeFlags,
            ev.source,
            ev.flags
        )
        // The copy is recycled in finally, after super has returned or thrown, so children must
        // not keep it past dispatch.
        try {
            return super.dispatchTouchEvent(normalizedClippedEvent)
        } finally {
            normalizedClippedEvent.recycle()
        }
    }
}
