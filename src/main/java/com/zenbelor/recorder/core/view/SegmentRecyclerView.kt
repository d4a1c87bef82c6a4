package com.zenbelor.recorder.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.recorder.core.extension.expandRect
import com.zenbelor.recorder.core.extension.getScreenLocation
import com.zenbelor.recorder.core.extension.getViewHitRect
import com.zenbelor.recorder.core.extension.isVisible
import app.res.DimenRes
import app.res.ViewIds

// RecyclerView of segment cards that forwards touches to the seek bars inside the cards.
internal class SegmentRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * Set on each new touch and kept for the whole gesture, so a drag that moves onto the cards
     * still goes through the card lookup below.
     */
    private var touchAboveCards = false
    /**
     * True when the new touch landed on an enlarged trim head area; later moves of that gesture
     * then keep reaching the trim seek bar.
     */
    private var seekBarHit = false
    /**
     * True while a gesture goes to the segment seek bar; cleared on up or cancel and whenever an
     * event is not forwarded.
     */
    private var draggingSeekBar = false
    /**
     * True after a down or move; a down or move after any other action counts as a new touch.
     */
    private var touchActive = false
    /**
     * Touches in the bottom segmentCardHeight pixels of this view count as on the cards.
     */
    private val segmentCardHeight by lazy { resources.getDimensionPixelSize(DimenRes.segmentCardHeight) }
    private val hitRect = Rect()

    // When set, touches always go to the seek bar of the card under the touch.
    var forceAllowSeekDragOnClips = false

    // Finds the seek bar of the first card, or of the touched card when seek drags are forced
    private fun findSeekBarForTouch(event: MotionEvent): View? {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return null
        // Unless seek drags are forced, a seek bar is only returned when v0() returns 1.
        if (layoutManager.v0() != 1 && !forceAllowSeekDragOnClips) {
            return null
        }

        val segmentView = if (forceAllowSeekDragOnClips) {
            // Use the card under the touch point
            getSegmentViewAtTouchPoint(event) ?: return null
        } else {
            // Otherwise use the first card
            layoutManager.Z(0) ?: return null
        }

        val leftHandle = segmentView.findViewById<View>(ViewIds.startTrimHead) ?: return null
        val leftHandleSpacer = segmentView.findViewById<View>(ViewIds.endTrimHead) ?: return null

        // Both trim heads must be visible, unless seek drags are forced.
        if (!leftHandle.isVisible && !forceAllowSeekDragOnClips) {
            return null
        }
        if (!leftHandleSpacer.isVisible && !forceAllowSeekDragOnClips) {
            return null
        }

        return segmentView.findViewById(ViewIds.segmentSeekBar) ?: return null
    }

    /**
     * Returns the first card from v2() to y2() whose hit rect contains the touch, with coordinates
     * truncated to whole pixels.
     */
    private fun getSegmentViewAtTouchPoint(event: MotionEvent): View? {
        val lm = layoutManager as? LinearLayoutManager ?: return null
        val point = PointF(event.x, event.y)
        val fPoint = Point(point.x.toInt(), point.y.toInt())
        return (lm.v2()..lm.y2()).asSequence().map { lm.Z(it) }.firstOrNull { view ->
            view.getViewHitRect().contains(fPoint.x, fPoint.y)
        }
    }

    /**
     * Returns the trim seek bar of the first card when the touch hits either trim head area, or
     * for a continuing trim drag. Null unless v0() returns 1 and both heads are visible.
     */
    private fun findEdgeSeekBar(event: MotionEvent, findRightHandle: Boolean = false): View? {
        val lm = layoutManager as? LinearLayoutManager ?: return null
        if (lm.v0() != 1) { return null }

        // Only the first card is checked
        val segmentView = lm.Z(0) ?: return null
        val leftHandle = segmentView.findViewById<View>(ViewIds.startTrimHead) ?: return null
        val leftHandleSpacer = segmentView.findViewById<View>(ViewIds.endTrimHead) ?: return null

        if (!leftHandle.isVisible) {
            return null
        }
        if (!leftHandleSpacer.isVisible) {
            return null
        }

        val fPoint = Point(event.x.toInt(), event.y.toInt())
        val leftHandleHit = leftHandle.getViewHitRect()
        // expandRect gets half the head's width, e.g. 20 for a 40 px head.
        val leftHandleHitRect = leftHandleHit.expandRect((leftHandleHit.width() * 0.5f).toInt())

        val rightHandleSpacerHit = leftHandleSpacer.getViewHitRect()
        val rightHandleSpacerHitRect = rightHandleSpacerHit.expandRect((rightHandleSpacerHit.width() * 0.5f).toInt())

        val rightHandleSeekBar = segmentView.findViewById<View>(ViewIds.trimSeekBar) ?: return null

        // The touch hits one of the enlarged trim head areas, or a trim drag that started on them continues
        val rightHandleTouch = leftHandleHitRect.contains(fPoint.x, fPoint.y) ||
                rightHandleSpacerHitRect.contains(fPoint.x, fPoint.y) ||
                seekBarHit && findRightHandle

        return if (rightHandleTouch) {
            rightHandleSeekBar
        } else {
            null
        }
    }

    private fun isAboveSegmentCards(event: MotionEvent): Boolean {
        // With height 600 and card height 200, any y below 400 is above the cards.
        val touchedInNonCardArea = event.y < height - segmentCardHeight
        return touchedInNonCardArea
    }

    /**
     * Copies the event with x shifted left so the target sees its own coordinates; y is kept. This
     * single-pointer form of obtain carries only one pointer.
     */
    private fun offsetEvent(event: MotionEvent, xTranslation: Int): MotionEvent = MotionEvent.obtain(
        event.downTime,
        event.eventTime,
        event.action,
        event.x - xTranslation,
        event.y,
        event.pressure,
        event.size,
        event.metaState,
        event.xPrecision,
        event.yPrecision,
        event.deviceId,
        event.edgeFlags
    )

    /**
     * Touches above the cards, or all touches in forced mode, are taken from the children so
     * onTouchEvent can route them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && (isAboveSegmentCards(event) || forceAllowSeekDragOnClips)) {
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        val lm = layoutManager as? LinearLayoutManager ?: return super.onTouchEvent(event)

        getHitRect(hitRect)

        // touchActive is updated before any routing so newTouch compares with the previous event.
        val prevTouchActive = touchActive
        touchActive = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
        val newTouch = !prevTouchActive && touchActive
        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            draggingSeekBar = false
        }
        // All lookups run on every event, since both the new-touch and continuing branches need
        // them.
        val draggedSeekBar = findSeekBarForTouch(event)
        val leftSeekBar = findEdgeSeekBar(event)
        val isRightSeekBarTouch = findEdgeSeekBar(event, true)

        val checkForCardTouch = isAboveSegmentCards(event)

        // Left offset of the seek bar's card, used to translate events into the seek bar's coordinates
        val masterAudioScreenParent = (draggedSeekBar?.parent?.parent) as? View
        // Falls back to 0 when no seek bar was found or its grandparent is not a View.
        val xOffset = masterAudioScreenParent?.getViewHitRect()?.left ?: 0

        // Forced mode skips the trim head and card checks entirely.
        if (forceAllowSeekDragOnClips && draggedSeekBar != null) {
            val offsetEvent = offsetEvent(event, xOffset)
            draggingSeekBar = true
            return draggedSeekBar.dispatchTouchEvent(offsetEvent)
        }

        // If we have a new touch, we'll check to see if we are going to be checking for a card touch
        if (newTouch) {
            touchAboveCards = checkForCardTouch
            seekBarHit = leftSeekBar != null
            // Trim heads are checked first, so a touch on an enlarged trim head area goes to the
            // trim seek bar, not the segment seek bar.
            if (isRightSeekBarTouch != null) {
                val offsetEvent = offsetEvent(event, isRightSeekBarTouch.getViewHitRect().left)
                draggingSeekBar = false
                return isRightSeekBarTouch.dispatchTouchEvent(offsetEvent)
            } else if (draggedSeekBar != null) {
                val offsetEvent = offsetEvent(event, xOffset)
                draggingSeekBar = true
                return draggedSeekBar.dispatchTouchEvent(offsetEvent)
            } else if (!checkForCardTouch) {
                draggingSeekBar = false
                // No seek bar found, we are not checking for card touch, let the system handle it
                return super.onTouchEvent(event)
            }
        } else {
            // A continuing touch keeps going to the seek bar that received it
            if (isRightSeekBarTouch != null && !draggingSeekBar && prevTouchActive) {
                val offsetEvent = offsetEvent(event, isRightSeekBarTouch.getViewHitRect().left)
                draggingSeekBar = false
                return isRightSeekBarTouch.dispatchTouchEvent(offsetEvent)
            } else if (draggedSeekBar != null && draggingSeekBar) {
                val offsetEvent = offsetEvent(event, xOffset)
                draggingSeekBar = true
                return draggedSeekBar.dispatchTouchEvent(offsetEvent)
            }
        }

        // Reached only when the event went to no seek bar.
        draggingSeekBar = false

        // If we aren't above segment cards, then don't run any additional calculations to figure out who the event belongs to
        if (!touchAboveCards) {
            return super.onTouchEvent(event)
        }

        val firstVisibleChild = lm.v2()
        val lastFullyVisibleItem = lm.y2()

        // Loop through all visible segment cards and figure out which card was pressed
        for (i in firstVisibleChild..lastFullyVisibleItem) {
            val child = lm.Z(i) ?: continue

            // Start trim head inside the card
            val inner = child.findViewById<ImageView>(ViewIds.startTrimHead)

            // Get the visible start
            val startHit = if (inner.isVisible) {
                // Trim heads shown: start at the start trim head
                val start = child.findViewById<ImageView>(ViewIds.startTrimHead).getScreenLocation().x

                start
            } else {
                // No trim heads: start at the card itself
                child.getScreenLocation().x
            }

            val endHit = if (child.findViewById<ImageView>(ViewIds.startTrimHead).isVisible) {
                // Trim heads shown: end at the right side of the end trim head
                val toolTip = child.findViewById<ImageView>(ViewIds.endTrimHead)
                toolTip.getScreenLocation().x + child.findViewById<ImageView>(ViewIds.endTrimHead).width
            } else {
                // No trim heads: end after the card's width and margins
                child.width + startHit + child.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.b(it) else 0 } +
                        child.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.a(it) else 0 }
            }

            // Check whether the touch falls within this card's horizontal range
            if (event.rawX.toInt() in startHit..endHit) {
                // Handling event!
                val relX = if (child.findViewById<ImageView>(ViewIds.startTrimHead).isVisible) {
                    // The event is shifted by the right edge of the start trim head when shown,
                    // otherwise by the card's left edge.
                    child.findViewById<ImageView>(ViewIds.startTrimHead).getViewHitRect().right
                } else {
                    child.getViewHitRect().left
                }
                val newEvent = offsetEvent(event, relX)
                val seek = child.findViewById<SegmentSeekBar>(ViewIds.segmentSeekBar)
                seek.dispatchTouchEvent(newEvent)
                // The seek bar's result is ignored; the touch counts as consumed either way.
                newEvent.recycle()
                return true
            }
            // A touch left of the first card is consumed
            if (event.rawX.toInt() < (startHit - child.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.b(it) else 0 }) && i == 0) {
                return true
            }
        }

        // Touches outside every scanned card get normal RecyclerView handling.
        return super.onTouchEvent(event)
    }
}
