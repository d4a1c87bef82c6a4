/*
 * Lets the user drag and pinch a crop box inside an inflated ConstraintLayout and reports the box
 * as fractions of the parent view. The box is sized from a fixed aspect ratio corrected for the
 * parent's rotation and scale, after each size change and on request. Drags change its constraint
 * biases and pinches change its width and height. Every change goes through one cached
 * ConstraintSet that is edited and reapplied to the layout. getCropParameters turns the box's
 * on-screen position into offsets relative to the parent, swapping axes when the parent is turned
 * sideways.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zenbelor.recorder.core.R
import com.zenbelor.recorder.core.extension.area
import com.zenbelor.recorder.core.extension.getScreenLocation
import com.zenbelor.recorder.core.model.CropParameters
import gesture.MoveGestureDetector
import kotlin.math.abs

class AdjustableCropView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs),
    MoveGestureDetector.OnMoveGestureListener,
    ScaleGestureDetector.OnScaleGestureListener {

    init {
        View.inflate(context, R.layout.vw_adjustable_crop, this)
    }

    private val moveDetector = MoveGestureDetector(context, this)
    private val scaleDetector = ScaleGestureDetector(context, this)

    /**
     * Null until the first updateCropConstraints call; after that it holds the set last applied,
     * so later edits start from the current box instead of the layout's original constraints.
     */
    private var constraintSet: ConstraintSet? = null

    /**
     * Box width-to-height ratio in this view's own coordinates: 0.8, or 1.25 when the parent is
     * rotated a quarter turn, multiplied by the parent's scaleY over scaleX.
     */
    private val transformedCropAspectRatio: Float
        get() {
            val preRotationRatio = if (isRotatedSideways()) 1.25f else 0.8f
            return parentScaleY / parentScaleX * preRotationRatio
        }

    private val parentRotation: Float get() = (parent as? View)?.rotation ?: 0f

    private val parentScaleX: Float get() = (parent as? View)?.scaleX ?: 1f

    private val parentScaleY: Float get() = (parent as? View)?.scaleY ?: 1f

    private fun initializeBoxSize(viewWidth: Int, viewHeight: Int) {
        // Fits the box to the view at full width or at full height and keeps the smaller one; a
        // 1000x1000 view at ratio 0.8 gives 1000x1250 or 800x1000, and 800x1000 is kept.
        val possibleBoxSizes = listOf(
            Size(viewWidth, (viewWidth / transformedCropAspectRatio).toInt()),
            Size((viewHeight * transformedCropAspectRatio).toInt(), viewHeight)
        )
        val smallestSize = possibleBoxSizes.minByOrNull { it.area } ?: possibleBoxSizes.last()

        updateCropConstraints {
            it.constrainWidth(R.id.cropRegion, smallestSize.width)
            it.constrainHeight(R.id.cropRegion, smallestSize.height)
        }
    }

    private fun isRotatedSideways(): Boolean {
        return (parentRotation == 90f) || (parentRotation == 270f)
    }

    /**
     * Runs the block on the cached set, or on a fresh clone of the layout's constraints when none
     * is cached; the clone is only stored by updateCropConstraints.
     */
    private fun <T> runWithConstraints(block: (ConstraintSet) -> T): T {
        val constraints = constraintSet ?: ConstraintSet().apply {
            clone(findViewById<ConstraintLayout>(R.id.cropConstraintLayout))
        }
        return block(constraints)
    }

    private fun updateCropConstraints(constraintUpdate: (ConstraintSet) -> Unit) = runWithConstraints {
        constraintUpdate(it)
        it.applyTo(findViewById<ConstraintLayout>(R.id.cropConstraintLayout))
        constraintSet = it
    }

    override fun onMoveBegin(detector: MoveGestureDetector?): Boolean = true

    override fun onMove(detector: MoveGestureDetector?): Boolean {
        if (detector == null) return false

        updateCropConstraints {
            // Turn the finger movement into a shift of the crop region's biases, kept within 0..1
            val dX = detector.focusDelta.y / (height - it.getHeight(R.id.cropRegion)).coerceAtLeast(1)
            val dY = detector.focusDelta.x / (width - it.getWidth(R.id.cropRegion)).coerceAtLeast(1)

            val biasX = it.getConstraint(R.id.cropRegion).layout.verticalBias
            val biasY = it.getConstraint(R.id.cropRegion).layout.horizontalBias

            // Clamping keeps the box inside the view; a bias of 0 or 1 pins it to an edge.
            val boundedBiasX = (biasX + dX).coerceAtLeast(0f).coerceAtMost(1f)
            val boundedBiasY = (biasY + dY).coerceAtLeast(0f).coerceAtMost(1f)

            it.setVerticalBias(R.id.cropRegion, boundedBiasX)
            it.setHorizontalBias(R.id.cropRegion, boundedBiasY)
        }
        return true
    }

    override fun onMoveEnd(detector: MoveGestureDetector?) {
        // no-op
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean = detector != null

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        if (detector == null) return false

        updateCropConstraints {
            val newWidth = (it.getWidth(R.id.cropRegion) * detector.scaleFactor).toInt()
            // Height follows from the new width through the aspect ratio, so pinching keeps the
            // box's shape.
            val newHeight = (newWidth / transformedCropAspectRatio).toInt()

            @Suppress("MagicNumber")
            val minWidth = 0.15f * width
            val minHeight = 0.15f * height

            // Sizes that overflow the view or fall below 15% of either dimension are rejected: the
            // lambda returns early, but updateCropConstraints still reapplies the unchanged set.
            // Example: in a 1000x1000 view, box width 800 and factor 1.1 give 880x1100, which is
            // too tall.
            if (newWidth > width || newHeight > height) return@updateCropConstraints
            if (newWidth < minWidth || newHeight < minHeight) return@updateCropConstraints

            it.constrainWidth(R.id.cropRegion, newWidth)
            it.constrainHeight(R.id.cropRegion, newHeight)
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        // no-op
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the box is sized after the current layout pass, using the new dimensions.
        post { initializeBoxSize(w, h) }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Both detectors are called before the results are combined, so each sees every event; the
        // event counts as handled only when both report true.
        val result = moveDetector.onTouchEvent(event)
        val scaleResult = scaleDetector.onTouchEvent(event)
        return result && scaleResult
    }

    fun requestBoxSizeUpdate() {
        // Recomputes the box from the current size and the parent's present rotation and scale.
        post { initializeBoxSize(width, height) }
    }

    @SuppressWarnings("MagicNumber")
    fun getCropParameters(): CropParameters {
        // Without a parent view the whole frame is returned: origin 0,0, full width and height, no
        // rotation.
        val cropWindow = parent as? View ?: return CropParameters(0f, 0f, 1f, 1f, 0f)

        val cropRegion = findViewById<View>(R.id.cropRegion)
        val cropViewLocation = cropRegion.getScreenLocation()
        val cropWindowLocation = cropWindow.getScreenLocation()

        // Box origin relative to the parent in screen pixels; a box at screen x 1200 with the
        // parent at 1000 gives x 200, and with a 1000-pixel parent at scale 1, relX is 0.2.
        val cropOrigin = Point(cropViewLocation.x, cropViewLocation.y).apply {
            offset(-cropWindowLocation.x, -cropWindowLocation.y)
        }

        // Offsets are divided by the parent's scaled size, while box width and height below are
        // divided by its unscaled size.
        val containerWidth = cropWindow.width * parentScaleX
        val containerHeight = cropWindow.height * parentScaleY

        val cropWidth = cropRegion.width
        val cropHeight = cropRegion.height

        // We need to flip our x/y values if we're in a rotated context
        val isRotatedSideways = listOf(90f, 270f).contains(parentRotation)
        // With the parent turned 90 or 270 degrees, the screen y offset becomes the horizontal
        // position and screen x the vertical one.
        val relX = (if (isRotatedSideways) cropOrigin.y else cropOrigin.x) / containerWidth
        val relY = (if (isRotatedSideways) cropOrigin.x else cropOrigin.y) / containerHeight

        // Offsets are returned as absolute values, and the parent's rotation is passed through
        // unchanged.
        return CropParameters(abs(relX), abs(relY), cropWidth / cropWindow.width.toFloat(), cropHeight / cropWindow.height.toFloat(), parentRotation)
    }

    companion object
}
