/*
 * Stacks a DrawingView under an InkingBrushView in a FrameLayout and routes every touch through a
 * GestureHandler. Touches are forwarded to the drawing view only while no gesture is active. The
 * handler's scale callback sets the drawing view's brush size and announces the new size for
 * accessibility, while assigning brush pushes its color to both child views. Rotation and scaling
 * flags are read from XML attributes before the children are added, and the remaining public
 * methods delegate to the drawing view.
 */
package com.zenbelor.camera.live.drawing.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import accessibility.AccessibilityText
import com.zenbelor.camera.live.AppStyleables
import com.zenbelor.camera.live.StringResources
import com.zenbelor.camera.live.drawing.BrushColor
import com.zenbelor.camera.live.drawing.BrushSize
import com.zenbelor.camera.live.drawing.DrawingEvent
import com.zenbelor.camera.live.drawing.GestureHandler

import kotlinx.coroutines.flow.SharedFlow

import visibility.VisibleView

/**
 * Wrapper around [DrawingView] to additionally support displaying an inking brush preview
 * while the user draws onto a [DrawingView].
 */
class DrawingViewGroup @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val drawingView: DrawingView = DrawingView(context, attributes),
    private val inkingBrushView: InkingBrushView = InkingBrushView(context, attributes),
) : FrameLayout(
    context,
    attributes,
    defStyleAttr
), VisibleView {
    /**
     * Each assignment forwards the new color to both child views through applyBrushColor.
     */
    var brush: BrushColor = BrushColor.Solid(Color.WHITE)
        set(brush) {
            field = brush

            applyBrushColor(brush.color)
        }

    /**
     * Property initializers run before init, so this handler is built with the inking view before
     * either child is added; scale changes arrive as Int sizes.
     */
    private val gestureHandler = GestureHandler(
        activity = context,
        inkingBrushView = inkingBrushView,
        scaleListener = { brushSize ->
            applyBrushSize(brushSize)
        },
    )

    init {
        readAttributes()

        // FrameLayout draws children in the order they are added, so the inking preview sits on
        // top of the drawing.
        addView(drawingView)
        addView(inkingBrushView)
    }

    private fun readAttributes() {
        // The defaults, true for rotation and false for scaling, match DrawingView's own initial
        // values. The TypedArray is recycled once both values are read.
        val array = context.obtainStyledAttributes(attributes, AppStyleables.DrawingViewGroup)

        drawingView.allowRotation = array.getBoolean(AppStyleables.DrawingViewGroup_allowRotation, true)
        drawingView.allowScaling = array.getBoolean(AppStyleables.DrawingViewGroup_allowScaling, false)

        array.recycle()
    }

    private fun applyBrushSize(brushSize: Int) {
        drawingView.brushSize = brushSize.toFloat()
        // BrushSize.fromValue maps the integer size to a named size, whose string is then
        // formatted into the announcement.
        val displayedSize = AccessibilityText.stringFormatter.format(
            this@DrawingViewGroup,
            BrushSize.fromValue(brushSize).stringName
        )
        announceForAccessibility(
            AccessibilityText.stringFormatter
                .formatResource(this@DrawingViewGroup, StringResources.brushSizeAnnouncement, displayedSize)
        )
    }

    /**
     * Sets the color of the brush that the cursor should display as for use in gesture events.
     */
    private fun applyBrushColor(brushColor: Int) {
        inkingBrushView.setDrawableBrushColor(brushColor)
        // Reads the brush property, which the setter has already updated before calling this, so
        // DrawingView receives the whole BrushColor object.
        drawingView.brush = brush
    }

    /**
     * Proxy for erasing all strokes and re-initializing the drawing manager.
     */
    fun clear() {
        drawingView.clear()
    }

    fun getCanClear(): Boolean = drawingView.getCanClear()

    fun getCanRedo(): Boolean = drawingView.getCanRedo()

    fun getCanUndo(): Boolean = drawingView.getCanUndo()

    fun getDrawingBitmap(): Bitmap = drawingView.getDrawingBitmap()

    fun getEvents(): SharedFlow<DrawingEvent> = drawingView.events

    override fun getView(): View = drawingView

    /**
     * Proxy for processing touch events and forwarding them to the drawing view if not performing a gesture.
     *
     * @return true while a gesture is active, otherwise the result of the drawing view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled group consumes nothing, so touches pass on to whatever lies beneath it.
        if (!isEnabled) return false

        // Every event reaches the gesture handler first, including ones that go on to draw.
        gestureHandler.handleTouch(event)

        // If we are gesturing, do not forward to the drawing view.
        if (gestureHandler.isGestureActive()) {
            return true
        }

        return drawingView.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting every event sends it to this group's onTouchEvent instead of to a child,
        // which is where the gesture-or-draw routing happens.
        return true
    }

    /**
     * Proxy for undoing a drawing in [DrawingView].
     */
    fun undo() {
        drawingView.undo()
    }

    /**
     * Proxy for restoring drawings to [DrawingView].
     */
    fun restoreDrawing(state: Parcelable) {
        drawingView.restoreDrawing(state)
    }

    /**
     * Proxy for saving drawings of [DrawingView].
     */
    fun saveDrawing(): Parcelable = drawingView.saveState()

    /**
     * Proxy for redoing a drawing in [DrawingView].
     */
    fun redo() {
        drawingView.redo()
    }
}
