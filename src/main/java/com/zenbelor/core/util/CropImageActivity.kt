/*
 * Shows an image file under a crop frame, lets the user drag it with one finger and pinch-zoom it
 * with two, then writes the framed region back to the same path as PNG. onCreate waits for layout
 * through post before setupImage runs. setupImage decodes the file, rotates it per EXIF, draws it
 * into a container-sized black bitmap and installs the touch listener. onTouch drives a Matrix
 * shown on the ImageView, and each finger lift copies its translation and scale into offsetX,
 * offsetY and scaleX. saveCrop reads those values to map the frame back onto the bitmap. Both
 * buttons finish with RESULT_OK and an EXTRA_CROPPED flag.
 */
package com.zenbelor.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.media.ExifInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.zenbelor.core.extension.resizeBitmap
import databinding.CropImageBinding
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Activity that lets the user move and zoom an image behind a crop frame and writes the
 * cropped image back to the image file.
 */
class CropImageActivity : AppCompatActivity() {

    // Layout fields
    private lateinit var binding: CropImageBinding

    /**
     * Drag mode starts on first touch. Zoom starts only when a second finger lands more than 10 px
     * away. Any lift returns to idle.
     */
    private val modeIdle = 0
    private val modeDrag = 1
    private val modeZoom = 2

    // TouchListener fields
    private var mode = modeIdle
    /**
     * Drag deltas are measured from this ACTION_DOWN position against savedMatrix, so they are
     * absolute for the gesture rather than summed per event.
     */
    private var startPoint = PointF()
    /**
     * Pivot for pinch scaling, fixed when zoom starts.
     */
    private var midPoint = PointF()
    /**
     * Finger spacing at zoom start; scale is newDist / oldDist, so 100 px growing to 150 px gives
     * 1.5.
     */
    private var oldDist = 1f

    // Translation and scale of the image matrix after the last gesture
    private var offsetX: Float? = null
    /**
     * Offsets and scale stay null until the first finger lift; saveCrop then uses zero offset and
     * scale 1.
     */
    private var offsetY: Float? = null
    /**
     * Only the x scale is kept, and saveCrop applies it to both axes; zoom here is always a
     * uniform postScale.
     */
    private var scaleX: Float? = null

    private var cropWidth: Int? = null
    private var cropHeight: Int? = null
    /**
     * Holds the prepared container-sized image, not the crop result; saveCrop does nothing while
     * it is still null before setupImage runs.
     */
    private var croppedBitmap: Bitmap? = null
    /**
     * Snapshot of the matrix taken at gesture start, so each move rebuilds from it.
     */
    private var savedMatrix = Matrix()

    /**
     * Averages the first two pointers; the indexed assignment is PointF.set(x, y).
     */
    private fun calculateMidPoint(mid: PointF, event: MotionEvent) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        mid[x / 2] = y / 2
    }

    private fun setupImage(url: String) {
        // coerceAtLeast(1) keeps the later createBitmap from getting a zero size if the container
        // has no measured size.
        val width = binding.cropContainer.width.coerceAtLeast(1)
        val height = binding.cropContainer.height.coerceAtLeast(1)

        val originalBitmap = BitmapFactory.decodeFile(url)
        val matrix = Matrix()
        val orientation = ExifInterface(url).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // Only the three pure rotations are handled; every other orientation value is drawn
        // unrotated.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        matrix.postRotate(degrees)
        // Creating the bitmap through the rotation matrix swaps width and height for 90 and 270
        // degrees.
        val rotatedBitmap = Bitmap.createBitmap(
            originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true
        )

        val resizedBitmap = rotatedBitmap.resizeBitmap(width, height)

        // Filling a container-sized canvas black first makes every area the resized image doesn't
        // cover black, and gives this bitmap the same pixel grid as the container.
        val mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutableBitmap)

        val paint = Paint().apply {
            color = Color.BLACK
        }
        canvas.drawRect(0f, 0f, mutableBitmap.width.toFloat(), mutableBitmap.height.toFloat(), paint)
        // Drawn at the top-left corner, not centred.
        canvas.drawBitmap(resizedBitmap, 0f, 0f, null)

        croppedBitmap = mutableBitmap

        // Set the constraints based on the provided aspect ratio for cropping.
        ConstraintSet().let {
            it.clone(binding.cropContainer)
            // The ratio string passed to createIntent is applied to cropFrame; it may be null when
            // createIntent was given null.
            val aspectRatio = intent.getStringExtra("EXTRA_ASPECT_RATIO")
            it.setDimensionRatio(binding.cropFrame.id, aspectRatio)
            it.applyTo(binding.cropContainer)
        }

        binding.imageView.setImageBitmap(mutableBitmap)
        binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // This matrix is captured by the listener, so it persists across events and carries the
        // cumulative transform.
        val matrix1 = Matrix()
        binding.imageView.setOnTouchListener { view: View, event: MotionEvent ->
            onTouch(matrix1, view, event)
        }
        // MATRIX scale type is what makes the imageMatrix assigned in onTouch take effect.
        binding.imageView.scaleType = ImageView.ScaleType.MATRIX
    }

    private fun onTouch(matrix: Matrix, view: View, event: MotionEvent): Boolean {
        val imageView = view as ImageView

        val bounds = imageView.drawable.bounds
        cropWidth = bounds.right - bounds.left
        cropHeight = bounds.bottom - bounds.top

        // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(matrix)
                startPoint[event.x] = event.y
                mode = modeDrag
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDist = spacing(event)
                // The 10 px threshold keeps the later division by oldDist away from near-zero
                // spacing.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix)
                    calculateMidPoint(midPoint, event)
                    mode = modeZoom
                }
            }
            // Any lift, even of one finger out of two, ends the gesture, so the remaining finger
            // cannot drag until a new ACTION_DOWN.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP -> {
                mode = modeIdle
                val values = FloatArray(9)
                matrix.getValues(values)

                // Matrix value indices 2, 5 and 0 are MTRANS_X, MTRANS_Y and MSCALE_X.
                offsetX = values[2]
                offsetY = values[5]
                scaleX = values[0]
            }
            MotionEvent.ACTION_MOVE -> {
                if (mode == modeDrag) {
                    // Resetting to the snapshot and applying the total delta avoids drift from
                    // summing per-event moves.
                    matrix.set(savedMatrix)
                    matrix.postTranslate(event.x - startPoint.x, event.y - startPoint.y) // create the transformation in the matrix of points
                } else if (mode == modeZoom) {
                    val newDist = spacing(event)
                    if (newDist > 10f) {
                        matrix.set(savedMatrix)
                        val scale = newDist / oldDist // setting the scaling of the matrix...if scale > 1 means zoom in...if scale < 1 means zoom out
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y)
                    }
                }
            }
        }
        // Applied after every event so the view always shows the current matrix.
        imageView.imageMatrix = matrix // display the transformation on screen
        return true
    }

    // Determine the space between the first two fingers
    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = (event.getY(0) - event.getY(1)).toDouble()
        return sqrt(x * x + y * y).toFloat()
    }

    /**
     * Cancel also reports RESULT_OK, so callers tell the outcomes apart by EXTRA_CROPPED, not by
     * the result code.
     */
    private fun cancelCrop(view: View) {
        intent.putExtra("EXTRA_CROPPED", false)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun saveCrop(path: String, view: View) {
        val originalBitmap = croppedBitmap ?: return

        // The measured crop frame size becomes the size of the output image.
        val heightOfCropFrame = binding.cropFrame.measuredHeight
        val widthOfCropFrame = binding.cropFrame.measuredWidth
        val imageViewHeight = binding.headerView.measuredHeight

        // Compute the scaled width and height of the original image
        val dstHeightF = originalBitmap.height * (scaleX ?: 1f)
        val dstWidthF = originalBitmap.width * (scaleX ?: 1f)

        val originalScaledBitmap = Bitmap.createScaledBitmap(originalBitmap, dstWidthF.toInt(), dstHeightF.toInt(), false)

        // The y and x offsets moved by the user
        val yPixelOffset = abs(offsetY?.coerceAtMost(0f)?.toInt() ?: 0)
        val xPixelOffset = abs(offsetX?.coerceAtMost(0f)?.toInt() ?: 0)

        // Position of the crop frame on the image
        val frontFramePositionY = imageViewHeight - (offsetY?.coerceAtLeast(0f)?.toInt() ?: 0)
        val frontFramePositionX = binding.cropContainer.x.toInt() - (offsetX?.coerceAtLeast(0f)?.toInt() ?: 0)

        // The part of the image that will be cropped with the given offset - actual image crop starts
        val yCropOffset = frontFramePositionY + yPixelOffset
        val xCropOffset = frontFramePositionX + xPixelOffset

        // Actual cropping of the image happens here
        val croppedBitmap = Bitmap.createBitmap(widthOfCropFrame, heightOfCropFrame, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(croppedBitmap)
        // Drawing at negative offsets moves the point (xCropOffset, yCropOffset) of the scaled
        // image to the output's origin. Parts beyond the scaled image stay unpainted.
        canvas.drawBitmap(originalScaledBitmap, -xCropOffset.toFloat(), -yCropOffset.toFloat(), null)

        // Overwrites the source file at the same path with a PNG.
        FileOutputStream(path).let {
            // Marks the bitmap opaque before encoding.
            croppedBitmap.setHasAlpha(false)
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.flush()
            it.close()
        }

        // Tell the caller that the image was cropped
        intent.putExtra("EXTRA_CROPPED", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the path extra, onCreate stops here: no image is set up and neither button gets
        // a listener.
        val imagePath = intent.getStringExtra("EXTRA_IMAGE_URL") ?: return

        // post defers setup until after layout, so the container has its measured size.
        binding.cropContainer.post {
            // When the layout finishes, setup the screen... this code lives within the callback so
            // the cropWindow's dimensions are available for image processing.
            setupImage(imagePath)
        }

        binding.cancelButton.setOnClickListener {
            cancelCrop(it)
        }

        binding.cropButton.setOnClickListener {
            saveCrop(imagePath, it)
        }
    }

    companion object {

        /**
         * These extra keys must match the ones read in onCreate and setupImage.
         */
        fun createIntent(context: Context, file: File, aspectRatio: String?): Intent {
            return Intent(context, CropImageActivity::class.java).apply {
                putExtra("EXTRA_IMAGE_URL", file.absolutePath)
                putExtra("EXTRA_ASPECT_RATIO", aspectRatio)
            }
        }
    }
}
