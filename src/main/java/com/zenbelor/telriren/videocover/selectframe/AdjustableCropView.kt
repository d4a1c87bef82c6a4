/*
 * A frame layout that hosts an inflated crop layout and lets the user drag and pinch a crop region
 * inside it. The region keeps an aspect ratio adjusted for the parent's scale and rotation. Size
 * changes and reinitializeBoxSize post a fitted default size. Drags and pinches edit a
 * ConstraintSet that is applied to the crop container and cached in constraintSet, so each edit
 * builds on the previous one. cropParameters reads the region's on-screen placement back as
 * fractions of the parent.
 */
package com.zenbelor.telriren.videocover.selectframe

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import binding.AssetManagerImpl
import com.zenbelor.camera.ui.extensions.area
import com.zenbelor.camera.ui.extensions.locationOnScreen
import gestures.MoveGestureDetector
import resources.ViewIds
import kotlin.math.abs

class AdjustableCropView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    MoveGestureDetector.OnMoveListener,
    ScaleGestureDetector.OnScaleGestureListener {
    private val moveDetector = MoveGestureDetector(context, this)
    private val scaleDetector = ScaleGestureDetector(context, this)

    val cropView: AssetManagerImpl by lazy {
        val cropBinding = AssetManagerImpl.inflate(LayoutInflater.from(context))
        cropBinding
    }

    private var constraintSet: ConstraintSet? = null

    init {
        addView(cropView.root)
    }

    /**
     * Width-to-height ratio of the box, divided by the parent's horizontal stretch and multiplied
     * by its vertical stretch. For example, unrotated with scaleX 1 and scaleY 2 gives 2 / 1 * 0.8
     * = 1.6; at 90 or 270 degrees the base ratio is 1.25 instead.
     */
    private val transformedCropAspectRatio: Float
        get() {
            val cropAspectRatio = if (isSidewaysRotation()) {
                MAX_HEIGHT_RATIO
            } else {
                MAX_WIDTH_RATIO
            }

            return parentScaleY / parentScaleX * cropAspectRatio
        }

    /**
     * Builds one box filling the full width and one filling the full height, then keeps the
     * smaller. For a 1000x1000 parent at ratio 0.8, the candidates are 1000x1250 and 800x1000, so
     * 800x1000 wins and fits both axes.
     */
    private fun initializeBoxSize(parentWidth: Int, parentHeight: Int) {
        val boxSizePortrait = Size(
            parentWidth,
            (parentWidth / transformedCropAspectRatio).toInt()
        )
        val boxSizeLandscape = Size(
            (parentHeight * transformedCropAspectRatio).toInt(),
            parentHeight
        )

        // Pick the box size that is smallest (relative to each other)
        val boxSize = listOf(boxSizePortrait, boxSizeLandscape).minByOrNull { it.area() }
            ?: boxSizeLandscape

        updateCropConstraints {
            it.constrainWidth(ViewIds.cropRegion, boxSize.getWidth())
            it.constrainHeight(ViewIds.cropRegion, boxSize.getHeight())
        }
    }

    /*
    Run a block with an existing `ConstraintSet` if it exists, or a new one otherwise.
     */
    private fun <T> runWithConstraints(action: (ConstraintSet) -> T): T {
        // The first call clones the container's current layout constraints; later calls reuse the
        // set cached by updateCropConstraints.
        val constraints = constraintSet ?: ConstraintSet().also {
            it.clone(cropView.cropContainer)
        }
        return action(constraints)
    }

    val cropParameters: com.zenbelor.telriren.videocover.selectframe.CropParameters
        get() {
            // With no View parent, reports the whole frame, unrotated.
            val parent = parent as? View ?: return com.zenbelor.telriren.videocover.selectframe.CropParameters(0f, 0f, 1f, 1f, 0f)
            val cropLocation = cropView.cropRegion.locationOnScreen()
            val playerLocation = parent.locationOnScreen()

            // Converts the region's screen position into coordinates relative to the parent's
            // screen position.
            val localCropLocation = Point(cropLocation.x, cropLocation.y).apply {
                offset(-playerLocation.x, -playerLocation.y)
            }

            // Visual size of the parent after its scale is applied.
            val videoWidth = parent.width * parentScaleX
            val videoHeight = parent.height * parentScaleY

            val cropWidth = cropView.cropRegion.width
            val cropHeight = cropView.cropRegion.height

            // When sideways, the x and y offsets swap before being divided, so the fractions
            // follow the video's own axes rather than the screen's.
            val isSidewaysRotation = listOf(90f, 270f).contains(parentRotation)
            return com.zenbelor.telriren.videocover.selectframe.CropParameters(
                abs((if (isSidewaysRotation) localCropLocation.y else localCropLocation.x) / videoWidth),
                abs((if (isSidewaysRotation) localCropLocation.x else localCropLocation.y) / videoHeight),
                cropWidth / parent.width.toFloat(),
                cropHeight / parent.height.toFloat(),
                parentRotation
            )
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the box is sized on a later message-loop turn rather than inside the
        // size-change callback.
        post {
            initializeBoxSize(w, h)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val moveEvent = moveDetector.onTouchEvent(event)
        val scaleEvent = scaleDetector.onTouchEvent(event)
        // Reports the touch as handled only when both detectors do.
        return moveEvent && scaleEvent
    }

    override fun onMoveBegin(detector: MoveGestureDetector?): Boolean = true

    override fun onMoveEnd(detector: MoveGestureDetector?) = Unit

    override fun onMove(detector: MoveGestureDetector?): Boolean {
        if (detector == null) {
            return false
        }

        updateCropConstraints {
            // Turns pixel drag into bias change by dividing by the free space on that axis. For
            // example, a 50 px drag with 200 px free adds 0.25. The floor of 1 avoids division by
            // zero when the region fills the axis.
            val biasY = detector.focusDelta.y / (height - it.getHeight(ViewIds.cropRegion)).coerceAtLeast(1)
            val biasX = detector.focusDelta.x / (width - it.getWidth(ViewIds.cropRegion)).coerceAtLeast(1)

            val verticalBias = it.getConstraint(ViewIds.cropRegion).layout.verticalBias
            val horizontalBias = it.getConstraint(ViewIds.cropRegion).layout.horizontalBias

            // Clamped to 0..1 so the region stays inside the container.
            val newBiasY = (verticalBias + biasY).coerceAtLeast(0f).coerceAtMost(1f)
            val newBiasX = (horizontalBias + biasX).coerceAtLeast(0f).coerceAtMost(1f)

            it.setVerticalBias(ViewIds.cropRegion, newBiasY)
            it.setHorizontalBias(ViewIds.cropRegion, newBiasX)
        }
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        updateCropConstraints {
            // Height is always derived from the scaled width, keeping the ratio. For example,
            // width 400 at factor 1.1 gives 440, and ratio 0.8 gives height 550.
            val newWidth = (it.getWidth(ViewIds.cropRegion) * detector.scaleFactor).toInt()
            val newHeight = (newWidth / transformedCropAspectRatio).toInt()

            // Minimum is 15% of this view on each axis.
            val minimumWidthAllowed = width * MIN_SIZE_HEIGHT_RATIO
            val minimumHeightAllowed = height * MIN_SIZE_HEIGHT_RATIO

            // Rejected steps only skip resizing; the unchanged set is still applied and cached.
            if (newWidth > width || newHeight > height) {
                return@updateCropConstraints
            }

            if (newWidth < minimumWidthAllowed || newHeight < minimumHeightAllowed) {
                return@updateCropConstraints
            }

            it.constrainWidth(ViewIds.cropRegion, newWidth)
            it.constrainHeight(ViewIds.cropRegion, newHeight)
        }

        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

    override fun onScaleEnd(detector: ScaleGestureDetector) = Unit

    private val parentRotation: Float
        get() {
            val parent = parent as? View ?: return 0f
            return parent.rotation
        }

    private val parentScaleX: Float
        get() {
            val parent = parent as? View ?: return 1f
            return parent.scaleX
        }

    private val parentScaleY: Float
        get() {
            val parent = parent as? View ?: return 1f
            return parent.scaleY
        }

    private fun isSidewaysRotation(): Boolean {
        return parentRotation == 90f || parentRotation == 270f
    }

    /**
     * Applies the edited set, then stores it so the next gesture starts from it.
     */
    private fun updateCropConstraints(constraintUpdate: (ConstraintSet) -> Unit) {
        runWithConstraints {
            constraintUpdate(it)
            it.applyTo(cropView.cropContainer)
            constraintSet = it
        }
    }

    /**
     * Resets the region's size to the fitted default using the current width and height; its bias
     * is left as set.
     */
    fun reinitializeBoxSize() {
        post { initializeBoxSize(width, height) }
    }

    companion object {
        private const val MIN_SIZE_HEIGHT_RATIO = 0.15f

        /**
         * Base ratios for sideways and upright parents; 1.25 and 0.8 are reciprocals.
         */
        private const val MAX_HEIGHT_RATIO = 1.25f

        private const val MAX_WIDTH_RATIO = 0.8f
    }
}
