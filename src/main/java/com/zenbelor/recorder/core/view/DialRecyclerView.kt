/*
 * Builds a RecyclerView that works as a snapping dial. A CarouselLayoutManager lays out the items
 * and a PendingSnapHelper decides which item is centred. Center padding lets the first and last
 * items reach the middle of the screen.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class DialRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val pendingSnapHelper = PendingSnapHelper()

    init {
        layoutManager = CarouselLayoutManager(context)
        // With clipping off, items inside the padding are still drawn.
        clipToPadding = false
        pendingSnapHelper.attachToRecyclerView(this)
    }

    fun addScrollListener(
        changeCallback: SnapPositionChangeListener? = null,
        scrollCallback: SnapScrollListener? = null
    ) = l(SnapTrackingScrollListener(pendingSnapHelper, changeCallback, scrollCallback))

    // Pads both ends so an item of the given size can sit in the middle of the screen
    fun setCenterPadding(horizontal: Boolean, itemSize: Int) {
        val displayMetrics = Resources.getSystem().displayMetrics
        // The screen size is used here, not the view's own size. A 1080-pixel-wide screen with
        // 200-pixel items gives 440 pixels on each side.
        val padding = ((if (horizontal) displayMetrics.widthPixels else displayMetrics.heightPixels) - itemSize) / 2
        setOrientationPadding(horizontal, padding, padding)
    }

    private fun setOrientationPadding(horizontal: Boolean, p1: Int, p2: Int) {
        if (horizontal) {
            setPadding(p1, paddingTop, p2, paddingBottom)
        } else setPadding(paddingLeft, p1, paddingRight, p2)
    }

    fun recenterItems() {
        (layoutManager as? CarouselLayoutManager)?.enableScaling()
    }

    fun snapToPosition(position: Int, threshold: Int = 10) {
        // -1 is ignored. From 3, a target of 20 with a threshold of 10 is 17 away, which takes the
        // else path.
        if (position != -1)
            if (abs(position - pendingSnapHelper.getSnapPosition(this)) < threshold) pendingSnapHelper.snapToPosition(position)
            else {
                p1(position)
                // The snap is posted so it runs on a later message-queue pass, after p1.
                post { pendingSnapHelper.snapToPosition(position) }
        }

    }

    fun getCenteredPosition() = pendingSnapHelper.getSnapPosition(this)
}
