/*
 * Horizontal segment track whose screen centre acts as a pivot; half-screen padding on each side
 * lets the first and last items scroll under it. Touches on a NextGenSegmentView start or end
 * handle are intercepted and passed to that segment as drag calls, and every other touch falls
 * through to normal RecyclerView scrolling. selectSegmentAtPivot and deselectSegmentAtPivot report
 * to the NextGenSegmentAdapter which item is under the centre and how far into it the centre is.
 */
package com.zenbelor.camera.ui.segmentviewer.nextgen.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.camera.commonktx.extension.requestRefresh
import com.zenbelor.camera.ui.segmentviewer.nextgen.NextGenSegmentAdapter
import com.zenbelor.camera.ui.segmentviewer.nextgen.NextGenSegmentView

internal class NextGenSegmentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : RecyclerView(context, attrs, defStyleRes) {

    private val refreshRequestCode = 11
    private var activeSegment: NextGenSegmentView? = null
    private var touchingSegment = true
    private var lastIndex = 0
    /**
     * This comes from the system display metrics, so it equals the view's own centre only when the
     * view spans the screen width.
     */
    private val halfScreenWidth = Resources.getSystem().displayMetrics.widthPixels / 2

    init {
        // Adding padding to end recycler view items in the center of track view
        setPadding(halfScreenWidth, 0, halfScreenWidth, 0)
    }

    private fun findSegmentAt(x: Float, y: Float): Pair<Int, Long>? {
        return findChildViewUnder(x, y)?.let {
            // Example: a child whose left edge is at 400 px, with halfScreenWidth at 540, gives an
            // offset of 140 px.
            getChildAdapterPosition(it) to halfScreenWidth.minus(it.left).toLong() // Offset of the center from the view's left edge.
        }
    }

    private fun trySelectSegment(event: MotionEvent): Boolean {
        children.forEach {
            if (it is NextGenSegmentView) {
                // The event is moved into the child's own coordinates by subtracting its x and y,
                // which include translation, before the handle hit tests.
                val p = Point((event.x - it.x).toInt(), (event.y - it.y).toInt())
                // The first child with a hit handle wins; if no handle is hit, both the active
                // segment and the flag are cleared.
                if (it.isOnStartHandle(p) || it.isOnEndHandle(p)) {
                    activeSegment = it
                    return true.also {
                        touchingSegment = true
                    }
                }
            }
        }
        activeSegment = null
        touchingSegment = false
        return false
    }

    private fun updateSegmentAtPivot(): Pair<Int, Long>? =
        findSegmentAt(halfScreenWidth.toFloat(), pivotY.toFloat()).also {
            it?.first?.let { index -> setLastIndex(index) }
        }

    private fun setLastIndex(value: Int) {
        // A refresh is requested only when the centred index actually changes.
        if (lastIndex != value) {
            lastIndex = value
            requestRefresh(refreshRequestCode)
        }
    }

    fun selectSegmentAtPivot() {
        updateSegmentAtPivot()?.let { (index, startX) ->
            (adapter as NextGenSegmentAdapter).onSegmentSelected(index, startX.toDuration())
        }
    }

    fun deselectSegmentAtPivot() {
        updateSegmentAtPivot()?.let { (index, startX) ->
            (adapter as NextGenSegmentAdapter).onSegmentDeselected(index, startX.toDuration())
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning true on a handle hit takes the gesture from the children, so the following
        // events arrive in onTouchEvent.
        return trySelectSegment(event) || super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (val x = event.x.toInt()) {
            else -> when (event.action) {
                // Codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP; cancel and pointer
                // actions take the last branch.
                0 -> {
                    touchingSegment = trySelectSegment(event)
                    // Without an active segment the flag is reset, and super still receives the
                    // down event so a scroll can begin.
                    activeSegment?.onDragStart(x)?: run { touchingSegment = false }
                    super.onTouchEvent(event)
                }
                2 -> {
                    // While a handle is being dragged, moves are consumed and kept from super, so
                    // the list does not scroll.
                    if (touchingSegment && activeSegment != null) {
                        activeSegment?.onDrag(x); true
                    } else {
                        super.onTouchEvent(event)
                    }
                }
                1 -> {
                    // activeSegment stays set after this until the next hit test replaces or
                    // clears it.
                    activeSegment?.onDragEnd()
                    touchingSegment = false
                    super.onTouchEvent(event)
                }
                else -> {
                    touchingSegment = false
                    super.onTouchEvent(event)
                }
            }
        }
    }

}
