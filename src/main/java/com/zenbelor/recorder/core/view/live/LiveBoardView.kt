/*
 * Shows a draggable board image across the full layout, with a drag handle that follows the
 * board's top edge. setDecoration loads the image, then either applies a restored position or
 * animates a parked board into view. positionViews is the single place that moves both views and
 * clamps them to the height. All touches are intercepted and forwarded to gestureDetector, whose
 * DragScaleListener shifts the board. The board top is saved as a fraction of height and held
 * until the next setDecoration, and stop/start hide and restore the handle.
 */
package com.zenbelor.recorder.core.view.live

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.extension.loadImage
import f0.f_2
import o7.b_2
import app.res.ColorRes
import app.res.DimenRes
import res.DrawableRes

internal class LiveBoardView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), PlaybackControl {
    /**
     * Extra touch margin, in pixels, that isTouchInsideBoard adds both above and below the board's
     * bounds.
     */
    private val draggableHeightAboveBoard: Int by lazy {
        resources.getDimensionPixelSize(DimenRes.draggableHeightAboveBoard)
    }

    private val gestureDetector = b_2(context, DragScaleListener())

    /**
     * Fraction restored by onRestoreInstanceState. It is null when nothing is waiting to be
     * applied, and it is cleared once setDecoration has positioned the board with it.
     */
    private var pendingBoardYPercentage: Float? = null

    private val boardView: ImageView by lazy {
        ImageView(context).apply {
            id = View.generateViewId()
        }
    }

    /**
     * Handle visibility captured by stop. It is null outside a stop/start pair, and in that case
     * start hides the handle.
     */
    private var savedDragHandleVisible: Boolean? = null

    private val dragHandleView: ImageView by lazy {
        ImageView(context).apply {
            val drawable = f_2.e(resources, DrawableRes.dragHandle, null)?.mutate()
            val tint = f_2.c(resources, ColorRes.dragHandleTint, null)
            drawable?.setTint(tint)
            setImageDrawable(drawable)
            id = View.generateViewId()
        }
    }

    init {
        isSaveEnabled = true
        dragHandleView.visibility = View.GONE
        setWillNotDraw(false)

        addView(boardView, FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT))

        addView(dragHandleView, FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = resources.getDimensionPixelSize(DimenRes.dragHandleTopMargin)
        })

        // Posted so it runs later, once height is known. If no decoration has made the handle
        // visible by then, the board is parked with its top at height, below the visible area.
        post { initDragHandle() }
    }

    private val boardYPercentage: Float
        /** Returns the current board top position, as a percentage of the total height of the view */
        get() = boardView.y / height.coerceAtLeast(1)

    fun setDecoration(decoration: BoardDecoration?, atTop: Boolean = false) {
        dragHandleView.visibility =
            if (decoration != null) View.VISIBLE else View.GONE

        if (decoration == null) {
            boardView.setImageDrawable(null)
        } else {
            val imageUrl = if (height < width) decoration.landscape.png else decoration.portrait.png
            boardView.loadImage(imageUrl, false)

            val pendingBoardYPercentage = pendingBoardYPercentage

            if (pendingBoardYPercentage != null) {
                // Deferred with post, and the fraction is multiplied by height only when the post
                // runs. The field is then cleared so later decorations keep the current position.
                post {
                    positionViews(height * pendingBoardYPercentage)
                    this.pendingBoardYPercentage = null
                }

            } else {
                // Only a board still parked at or below the bottom edge is animated in. It goes to
                // the top when atTop is set, and otherwise uses the 0.5 fraction.
                if (boardView.y >= height) {
                    animateBoardTo(if (atTop) 0f else 0.5f)
                }
            }
        }
    }

    private fun animateBoardTo(targetYPercentage: Float)  {
        // Animates over 600ms from the current y to y times the fraction. Every frame goes through
        // positionViews, so an overshoot past 0 is clamped to 0.
        ObjectAnimator.ofFloat(boardView.y, boardView.y * targetYPercentage).apply {
            addUpdateListener { positionViews(it.animatedValue as Float) }
            duration = 600
            interpolator = OvershootInterpolator(2f)
            start()
        }
    }

    private fun initDragHandle() {
        if (dragHandleView.visibility != View.VISIBLE) {
            setDecoration(null)
            positionViews(height.toFloat())
        }
    }

    /**
     * The handle sits topMargin below the board top, never above topMargin and never below height.
     * For example, with topMargin 24 and height 1500, boardTop -50 puts the board at 0 and the
     * handle at 24.
     */
    private fun positionViews(boardTop: Float) {
        boardView.y = boardTop.coerceAtLeast(0f).coerceAtMost(height.toFloat())
        dragHandleView.y = (boardTop +
                ((dragHandleView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.topMargin ?: 0))
            .coerceAtLeast(
                ((dragHandleView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.topMargin ?: 0).toFloat()
            )
            .coerceAtMost(height.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when {
            // While gestureDetector.c() is true, every event is forwarded wherever it lands.
            // Otherwise only touches inside the expanded board rect are forwarded, and the rest
            // return false.
            gestureDetector.c() -> {
                gestureDetector.d(event)
                true
            }
            event != null && isTouchInsideBoard(event.rawX, event.rawY) -> {
                gestureDetector.d(event)
                true
            }
            else -> false
        }
    }

    /**
     * Returning true for every event routes all touches to onTouchEvent, so child views never
     * receive them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    /**
     * The event's raw coordinates and getLocationOnScreen are both screen coordinates, so no view
     * offset is needed. The rect extends draggableHeightAboveBoard past the board at both top and
     * bottom.
     */
    private fun isTouchInsideBoard(x: Float, y: Float): Boolean {
        val point = PointF(x, y)
        val revisePoint = Point(point.x.toInt(), point.y.toInt())
        val location = IntArray(2)
        boardView.getLocationOnScreen(location)
        val boardRect = Rect(
            location[0],
            location[1] - draggableHeightAboveBoard,
            location[0] + boardView.width,
            location[1] + boardView.height + draggableHeightAboveBoard
        )
        return boardRect.contains(revisePoint.x, revisePoint.y)
    }

    private inner class DragScaleListener : b_2.b_3() {
        override fun b(detector: b_2): Boolean {
            // Moves the board by the y of detector.h(), and positionViews keeps the result within
            // 0 to height.
            positionViews(boardView.y + detector.h().y)
            return true
        }
    }

    override fun start() {
        dragHandleView.visibility =
            if (savedDragHandleVisible == true) View.VISIBLE else View.GONE
        savedDragHandleVisible = null
    }

    override fun stop() {
        savedDragHandleVisible = dragHandleView.visibility == View.VISIBLE
        dragHandleView.visibility = View.GONE
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is BoardSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        pendingBoardYPercentage = state.boardYPercentage
    }

    override fun onSaveInstanceState(): Parcelable? =
        BoardSavedState(super.onSaveInstanceState())
            .also { it.boardYPercentage = boardYPercentage }

    private class BoardSavedState : BaseSavedState {

        var boardYPercentage: Float = 0f

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads fields in the order writeToParcel writes them: superclass state first, then the
         * fraction.
         */
        private constructor(inParcel: Parcel) : super(inParcel) {
            boardYPercentage = inParcel.readFloat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(boardYPercentage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BoardSavedState> =
                object : Parcelable.Creator<BoardSavedState> {
                    override fun createFromParcel(inParcel: Parcel): BoardSavedState {
                        return BoardSavedState(inParcel)
                    }

                    override fun newArray(size: Int): Array<BoardSavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
