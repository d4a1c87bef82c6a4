/*
 * Captures single-finger touches as strokes, hands their points to a DrawingManager, and renders
 * them into an offscreen ARGB bitmap that is then copied onto the view canvas. A touch becomes a
 * stroke only after it moves a threshold distance from where it went down, and StrokeStarted and
 * StrokeEnded are emitted on events around it. Each layout recreates the bitmap, asks the manager
 * to rotate or scale all drawings from the previous size and rotation to the new ones, and
 * repaints every path. The previous size and rotation are saved to and restored from a Bundle
 * together with the manager's state.
 */
package com.zenbelor.camera.live.drawing.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.zenbelor.camera.commonktx.extension.dpToPx
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.live.AppIds
import com.zenbelor.camera.live.drawing.BrushColor
import com.zenbelor.camera.live.drawing.DrawingEvent
import com.zenbelor.camera.live.drawing.DrawingManager
import com.zenbelor.camera.ui.extensions.afterLayout

import kotlin.math.sqrt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A view to listen to touch events and draw a stroke over whatever this view is on top of.
 * This view also draws out all the strokes previously made, allowing for undo and redo.
 *
 * @property drawingManager The manager to help keep track of strokes. You should not need to set this
 * unless you have persisted [DrawingManager] using [DrawingManager.saveState].
 *
 * @see DrawingViewGroup
 */
class DrawingView(
    context: Context,
    attrs: AttributeSet?,
    private val drawingManager: DrawingManager = DrawingManager()
) : View(context, attrs) {
    /**
     * Whether or not to apply rotation and/or scaling to the set of drawings when the size of view
     * is changed. E.g. this is used to correctly rotate/scale drawings when
     * a phone is rotated from portrait to landscape.
     */
    var allowRotation = true
    /**
     * Counterpart of allowRotation for scaling; it is off by default and passed to
     * transformAllDrawings on each rebuild.
     */
    var allowScaling = false

    /**
     * The brush color used for new strokes.
     */
    var brush: BrushColor = BrushColor.Solid(Color.BLACK)

    /**
     * The brush size of paths. 30 by default.
     */
    var brushSize = 30.0f

    /**
     * Holds the state of the touch event
     */
    private var touchState: DrawingState? = null

    /**
     * The one extra buffer slot lets tryEmit succeed without suspending. When that slot is full
     * and a collector lags, tryEmit returns false, and since callers ignore the result, the event
     * is lost.
     */
    private val mutableEvents = MutableSharedFlow<DrawingEvent>(extraBufferCapacity = 1)

    /**
     * Emits when the user starts/ends a stroke.
     */
    val events = mutableEvents.asSharedFlow()

    /**
     * Used to draw onto a bitmap so that view can be transformed without losing drawings.
     * See [onDraw] for details.
     */
    private lateinit var drawingBitmap: Bitmap

    /**
     * Canvas backed by drawingBitmap; every path is drawn through it, and the view canvas only
     * ever receives the finished bitmap.
     */
    private lateinit var bitmapCanvas: Canvas

    /**
     * Dimension and rotation of container view on last draw. Used for transformations
     * to drawings when re-drawing, since drawings are saved via their coordinates.
     */
    private var previousRotation = 0
    /**
     * These stay zero until the first layout or restore, so the first rebuild passes 0 as the
     * previous size to transformAllDrawings.
     */
    private var previousCanvasWidth = 0
    private var previousCanvasHeight = 0

    init {
        // The framework saves and restores a view's instance state only when the view has an id,
        // so onSaveInstanceState depends on this assignment.
        id = AppIds.drawingView
    }

    /**
     * Clears the whole drawing bitmap.
     */
    private fun clearBitmap() {
        val paint = Paint()
        // CLEAR mode sets every covered pixel to fully transparent, so the bitmap is wiped rather
        // than painted over with a color.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        bitmapCanvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            paint
        )
    }

    private fun endStroke() {
        touchState?.let{
            // StrokeEnded is emitted only if the threshold was crossed and a stroke actually
            // started, so a tap that never moved far enough produces no events at all.
            if (it.isStarted()) {
                mutableEvents.tryEmit(DrawingEvent.StrokeEnded)
            }
        }
        // Resetting to null makes later MOVE events return false until the next DOWN creates a new
        // state.
        touchState = null
    }

    /**
     * Bitmap with drawings is re-created with set layout size when [onLayout] is called.
     * Transformations to all elements in [drawingManager] are applied based on the difference
     * between the previous layout parameters and new layout parameters.
     */
    private fun rebuildBitmap() {
        // The old bitmap is recycled to free its pixels; the isInitialized check skips this on the
        // first layout, when none exists yet.
        if (this::drawingBitmap.isInitialized) {
            drawingBitmap.recycle()
        }

        drawingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmapCanvas = Canvas(drawingBitmap)

        drawingManager.setSize(width, height)

        // The delta is the stored rotation value minus the current one. For example, stored 90 and
        // current 0 give 90, and an unchanged orientation gives 0.
        val rotateDelta = previousRotation - Rotation.currentRotation(context).asInt()
        drawingManager.transformAllDrawings(
            rotateDelta = rotateDelta,
            newWidth = width,
            newHeight = height,
            previousWidth = previousCanvasWidth,
            previousHeight = previousCanvasHeight,
            allowScaling = allowScaling,
            allowRotation = allowRotation
        )

        // Repaints after the transform so the bitmap shows the new coordinates.
        redrawAll()

        // These are recorded only after the transform, so the next layout measures its change from
        // this one.
        previousRotation = Rotation.currentRotation(context).asInt()
        previousCanvasWidth = width
        previousCanvasHeight = height
    }

    private fun redrawAll() {
        // Clearing first keeps pixels from paths the manager no longer returns, or from their
        // pre-transform positions, from staying on screen.
        clearBitmap()

        for (pathInfo in drawingManager.getAllPathInfos()) {
            bitmapCanvas.drawPath(pathInfo.path, pathInfo.paint)
        }

        // Invalidate so that the updated bitmap gets drawn.
        invalidate()
    }

    private fun restoreFromBundle(bundle: Bundle) {
        drawingManager.restoreState(bundle)

        // Missing keys fall back to 0, the same values these fields hold before any layout.
        previousCanvasWidth = bundle.getInt("previousCanvasWidth", 0)
        previousCanvasHeight = bundle.getInt("previousCanvasHeight", 0)
        previousRotation = bundle.getInt("previousRotation", 0)
    }

    /**
     * Clears out all stroke information.
     */
    fun clear() {
        drawingManager.startNewDrawing()
        invalidate()
    }

    fun undo() {
        drawingManager.redo()
        redrawAll()
    }

    fun redo() {
        drawingManager.undo()
        redrawAll()
    }

    override fun onDraw(canvas: Canvas) {
        // Only the manager's current paths are drawn here, on top of what the bitmap already
        // holds; full repaints happen in redrawAll. This relies on a layout having already created
        // the bitmap and its canvas.
        for (pathInfo in drawingManager.getCurrentPathInfos()) {
            bitmapCanvas.drawPath(pathInfo.path, pathInfo.paint)
        }

        canvas.drawBitmap(drawingBitmap, 0f, 0f, null)
    }

    /**
     * Rebuilds the drawing bitmap for the new layout, transforming the elements
     * in [drawingManager] (e.g. rotation/scaling) as needed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, even when changed is false, so the bitmap is recreated and
        // every path redrawn each time.
        rebuildBitmap()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // onSaveInstanceState nested the framework's own state under viewState, so it is
            // unwrapped and passed up before the drawing keys are read.
            super.onRestoreInstanceState(state.getParcelable("viewState"))

            restoreFromBundle(state)
        } else{
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("viewState", super.onSaveInstanceState())

        // The manager's keys share one bundle with the three previous* keys written below, which
        // would overwrite any manager key of the same name.
        bundle.putAll(drawingManager.saveState())

        bundle.putInt("previousRotation", previousRotation)
        bundle.putInt("previousCanvasWidth", previousCanvasWidth)
        bundle.putInt("previousCanvasHeight", previousCanvasHeight)
        return bundle
    }

    /**
     * Per-gesture record of where the finger went down and whether it has moved far enough to
     * draw; it is created on each ACTION_DOWN and discarded by endStroke.
     */
    private data class DrawingState(
        private val initialX: Float,
        private val initialY: Float,
        private val threshold: Float) {

        /**
         * Latches to true once the threshold is crossed and is never reset for this gesture.
         */
        private var thresholdReached: Boolean = false
        private var started = false
        /**
         * Keeps track of whether or not [threshold] has been crossed from [initialX] and [initialY]
         * @param newX The new x coordinate
         * @param newY The new y coordinate
         * @return Whether or not [threshold] has been crossed
         */
        fun exceedsThreshold(newX: Float, newY: Float): Boolean {
            if (thresholdReached) {
                return true
            }

            val dx = newX - initialX
            val dy = newY - initialY
            // For example, dx 6 and dy 8 give a distance of 10, which meets a 10 px threshold.
            val distanceFromInitial = sqrt((dx * dx) + (dy * dy))

            // Because the flag stays set, a finger returning near its starting point still counts
            // as past the threshold.
            return (distanceFromInitial >= threshold).also {
                if (it) {
                    thresholdReached  = true
                }
            }
        }

        fun isStarted(): Boolean {
            return started
        }

        fun setStarted(started: Boolean) {
            this.started = started
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A second finger ends any stroke in progress and declines the event. Because touchState
        // becomes null, drawing does not resume when only one finger remains; it waits for a fresh
        // DOWN.
        if (event.pointerCount > 1) {
            endStroke()
            return false
        }

        // Offsets the touch by the view's translation before it is recorded.
        val x = event.x - translationX
        val y = event.y - translationY

        // Any other action, including cancel, returns false without invalidating and leaves
        // touchState as it was.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The stroke is only started in ACTION_MOVE, once the touch
                // has moved past the threshold from this initial location.
                touchState = DrawingState(
                    initialX = x,
                    initialY = y,
                    threshold = dpToPx(context, DRAWING_STROKE_TOUCH_THRESHOLD_DP)
                )
            }

            MotionEvent.ACTION_MOVE -> {
                // Returns false when no DOWN was recorded, or when a second finger ended the
                // stroke.
                val touchState = touchState ?: return false
                val exceedsThreshold = touchState.exceedsThreshold(x, y)
                if (exceedsThreshold) {
                    if (!touchState.isStarted()) {
                        // The stroke begins at the first point past the threshold, not at the DOWN
                        // location, so the initial stretch of movement is never drawn.
                        drawingManager.startStroke(x, y, brushSize, brush.color)
                        mutableEvents.tryEmit(DrawingEvent.StrokeStarted)
                        touchState.setStarted(true)
                    }
                    // Every move past the threshold, including the first, adds a point using the
                    // brush color at that moment.
                    drawingManager.addPoint2(
                        x = x,
                        y = y,
                        color = brush.color
                    )
                }
            }

            MotionEvent.ACTION_UP -> {
                endStroke()
            }
            else -> return false
        }

        invalidate()
        return true
    }

    fun getCanClear(): Boolean = drawingManager.canClear()

    fun getCanRedo(): Boolean = drawingManager.canRedo()

    fun getCanUndo(): Boolean = drawingManager.canUndo()

    /**
     * Returns a copy of the bitmap holding the drawings.
     */
    fun getDrawingBitmap(): Bitmap = drawingBitmap.copy(Bitmap.Config.ARGB_8888, true)

    /**
     * Restores the drawing from previously state.
     * If the drawings were taken in another rotation that differs from the current
     * size of the device, they will get rotated to be displayed in the current orientation.
     */
    fun restoreDrawing(state: Parcelable) {
        // Deferred until after layout so width and height are known when the bitmap is rebuilt; a
        // state that is not a Bundle is ignored.
        afterLayout {
            if (state is Bundle) {
                restoreFromBundle(state)

                rebuildBitmap()
            }
        }
    }

    /**
     * Persists the drawing manager and the current view state.
     * See [restoreFromBundle].
     */
    fun saveState(): Parcelable = onSaveInstanceState()

    /**
     * The threshold is given in dp and converted to pixels on each DOWN, so it scales with screen
     * density.
     */
    companion object {
        /**
         * Dp value that touch has to move before it is treated like a move
         */
        private const val DRAWING_STROKE_TOUCH_THRESHOLD_DP = 10.0f
    }
}
