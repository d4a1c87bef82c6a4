/*
 * Holds a freehand drawing as an undo stack of strokes plus a redo stack, and turns them into Path
 * and Paint pairs for drawing. startStroke pushes a stroke that addPoint then extends, and
 * startNewDrawing pushes a clear marker that erases everything below it when the stack is replayed
 * in order. undo and redo move the top entry between the stacks, and starting a stroke or a new
 * drawing empties the redo stack.
 */
package com.zenbelor.camera.live.drawing

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.zenbelor.camera.live.drawing.view.Drawing
import kotlinx.parcelize.Parcelize

/**
 * Manages in-memory state for user drawing
 */
class DrawingManager {

    companion object {
        /**
         * Clear marker shared by every instance, pushed by startNewDrawing and matched by equality
         * in buildPathInfos and hasCurrentStroke.
         */
        private val clearAllDrawing: Drawing by lazy {
            Drawing(
                brushSize = 0F,
                points = arrayListOf()
            )
        }

        /**
         * Template stroke style; buildPathInfos copies it for each segment before setting color
         * and width.
         */
        private val strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Read by createClearPathInfo when the clear marker is rendered, not when it is pushed, so
     * setSize must come first; both are zero until then.
     */
    private var canvasWidth = 0
    private var canvasHeight = 0

    private val undoStack = mutableListOf<Drawing>()
    private val redoStack = mutableListOf<Drawing>()


    private fun createClearPathInfo() =
        Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.FILL
        }.let { paint ->
            Path().apply {
                addRect(0F, 0F, canvasWidth.toFloat(), canvasHeight.toFloat(), Path.Direction.CW)
            }.let { path ->
                PathInfo(path = path, paint = paint)
            }
        }

    /**
     * Returns null on an empty list instead of throwing, so undo and redo do nothing when their
     * source stack is empty.
     */
    private fun <T> MutableList<T>.removeLast(): T? =
        if (isNotEmpty()) removeAt(size - 1) else null

    private fun transformDrawing(
        drawing: Drawing,
        angle: Float,
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int,
        allowScaling: Boolean,
        allowRotation: Boolean
    ): Drawing {
        val m = Matrix()
        // Moves the old center to the origin so rotation and scaling pivot around it, and the last
        // translation places it at the new center. Without rotation, going from 100x200 to 200x400
        // maps (75,50) to (25,-50), then (50,-100), then (150,100).
        m.postTranslate(-oldWidth / 2.0f, -oldHeight / 2.0f)
        if (allowRotation) {
            m.postRotate(angle)
        }
        if (allowScaling) {
            m.postScale(width.toFloat() / oldWidth, height.toFloat() / oldHeight)
        }
        m.postTranslate(width / 2.0f, height / 2.0f)
        val transformedPoints = drawing.points.map {
            floatArrayOf(it.x, it.y)
                .let { input ->
                    floatArrayOf(0f, 0f)
                        .also { output ->
                            m.mapPoints(output, input)
                        }
                }.let { output ->
                    PointWithColor(x = output[0], y = output[1], color = it.color)
                }
        }
        // Only the points change; the brush size is kept.
        return drawing.copy(points = transformedPoints.toMutableList())
    }

    private fun buildPathInfos(drawing: Drawing): List<PathInfo> {
        // The clear marker becomes one full-canvas clear rectangle; any other drawing with fewer
        // than three points yields no windows and so no paths.
        return drawing.takeIf { it == clearAllDrawing }
            ?.let { listOf(createClearPathInfo()) }
            ?: drawing.points.windowed(size = 3, step = 1, partialWindows = false)
                .map { list ->
                    val first = list[0]
                    val second = list[1]
                    val third = list[2]
                    // Each segment runs from the midpoint of the first two points to the midpoint
                    // of the last two, with the middle point as control: (0,0), (10,0), (10,10)
                    // gives a curve from (5,0) to (10,5) via (10,0).
                    val ctrl = PointWithColor(
                        x = (first.x + second.x) / 2,
                        y = (first.y + second.y) / 2
                    )
                    val end = PointWithColor(
                        x = (second.x + third.x) / 2,
                        y = (second.y + third.y) / 2
                    )

                    val path = Path().apply {
                        moveTo(ctrl.x, ctrl.y)
                        quadTo(second.x, second.y, end.x, end.y)
                    }
                    val paint = Paint(strokePaint).apply {
                        color = second.color
                        strokeWidth = drawing.brushSize
                    }
                    PathInfo(path = path, paint = paint)
                }
        }


    fun startNewDrawing() {
        // Later strokes stack above the marker, and undoing it brings back what it cleared.
        undoStack.add(clearAllDrawing)
        redoStack.clear()
    }

    fun getCurrentPathInfos(): List<PathInfo> {
        return when (undoStack.isEmpty()) {
            true -> emptyList()
            // Only the last six points are used, which gives at most four segments covering the
            // part of the stroke just added.
            false -> buildPathInfos(
                currentDrawing.copy(
                    points = currentDrawing.points.takeLast(6).toMutableList()
                )
            )
        }
    }

    fun getAllPathInfos(): List<PathInfo> {
        return mutableListOf<PathInfo>().apply {
            undoStack.forEach { addAll(buildPathInfos(it)) }
        }
    }

    fun startStroke(x: Float, y: Float, brushSize: Float, @ColorInt color: Int) {
        // Each stroke is its own undo entry, so one undo removes a whole stroke.
        undoStack.add(Drawing(brushSize = brushSize))
        redoStack.clear()
        currentDrawing.addPoint(x, y, color)
    }

    fun redo() {
        redoStack.removeLast()?.let { undoStack.add(it) }
    }

    fun restoreState(bundle: Bundle) {
        // A stack is replaced only when its key is present; otherwise it keeps its current
        // contents.
        bundle.getParcelableArrayList<Drawing>("UNDO_STACK_KEY")
            ?.let {
                undoStack.clear()
                undoStack.addAll(it)
            }
        bundle.getParcelableArrayList<Drawing>("REDO_STACK_KEY")
            ?.let {
                redoStack.clear()
                redoStack.addAll(it)
            }
    }

    fun transformAllDrawings(
        angle: Int,
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int,
        allowScaling: Boolean,
        allowRotation: Boolean
    ) {
        // Both stacks are remapped so that strokes brought back by redo match the new canvas
        // geometry.
        undoStack
            .map {
                transformDrawing(
                    it,
                    angle.toFloat(),
                    width,
                    height,
                    oldWidth, oldHeight, allowScaling, allowRotation
                )
            }
            .let {
                undoStack.clear()
                undoStack.addAll(it)
            }
        redoStack
            .map {
                transformDrawing(
                    it,
                    angle.toFloat(),
                    width,
                    height,
                    oldWidth, oldHeight, allowScaling, allowRotation
                )
            }
            .let {
                redoStack.clear()
                redoStack.addAll(it)
            }
    }

    fun saveState(): Bundle {
        return Bundle().apply {
            putParcelableArrayList(
                "UNDO_STACK_KEY",
                undoStack.map { it.copy() }.let { ArrayList(it) })
            putParcelableArrayList(
                "REDO_STACK_KEY",
                redoStack.map { it.copy() }.let { ArrayList(it) })
        }
    }

    fun setSize(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
    }

    fun undo() {
        undoStack.removeLast()?.let { redoStack.add(it) }
    }

    private val currentDrawing
        get() = undoStack.last()

    fun addPoint(x: Float, y: Float, @ColorInt color: Int) {
        currentDrawing.addPoint(x, y, color)
    }

    fun hasCurrentStroke(): Boolean {
        // False when the top entry is the clear marker, while canUndo still reports true in that
        // case.
        return undoStack.isNotEmpty() && currentDrawing != clearAllDrawing
    }

    fun canRedo() = redoStack.isNotEmpty()

    fun canUndo() = undoStack.isNotEmpty()

    data class PathInfo(val path: Path, val paint: Paint)

    @Parcelize
    data class PointWithColor(val x: Float, val y: Float, @ColorInt val color: Int = 0) :
        Parcelable
}
