/*
 * Shows a ColorSeekbar turned a quarter turn so it runs vertically, while the base class keeps
 * working in horizontal terms. Measure specs and the sizes passed to onSizeChanged are swapped,
 * and the canvas is rotated before the base draws. Touches set progress from the y position and
 * notify listeners directly. The track is a multi-color gradient, also turned into a bitmap that
 * is handed to setGradientBitmap.
 */
package com.zenbelor.camera.live.drawing.colorseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.content.res.ResourcesCompat

import com.zenbelor.camera.live.AppColors
import com.zenbelor.camera.live.AppDimens

import kotlin.math.ceil

/**
 * A vertical seek bar that fires change listeners for changed progress.
 * Please note that the process in onSizeChanged() is horizontal, but the seek bar is still displayed vertically.
 */
class VerticalColorSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ColorSeekbar(context, attrs, defStyle) {

    override fun createTrackDrawable(): Drawable {
        val colors = intArrayOf(
            Color.WHITE,
            Color.RED,
            Color.YELLOW,
            Color.GREEN,
            Color.CYAN,
            Color.BLUE,
            Color.MAGENTA,
            Color.BLACK
        )

        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColors(colors)
        // The bitmap is taken from the bare gradient, before the shape, orientation, stroke and
        // corner radius below are set.
        setGradientBitmap(super.drawableToBitmap(gradientDrawable))

        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        val color = ResourcesCompat.getColor(resources, AppColors.seekbarTrackStroke, null)
        gradientDrawable.setStroke(ceil(dpToPixels(1).toDouble()).toInt(), color)
        gradientDrawable.cornerRadius = dpToPixels(10).toFloat()

        val height = resources.getDimensionPixelOffset(AppDimens.seekbarTrackHeight)
        // Insets the track vertically so a track of seekbarTrackHeight is centered within
        // measuredWidth. For example, a width of 60 and a height of 20 give 20 px above and below.
        val padding = (measuredWidth - height) / 2
        return InsetDrawable(gradientDrawable, 0, padding, 0, padding)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotating 90 degrees turns the base's horizontal x axis downward, and the translate by
        // minus width shifts the rotated content right by the view's width so it lands inside the
        // bounds.
        canvas.rotate(90F)
        canvas.translate(0f, -width.toFloat())
        super.onDraw(canvas)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are passed swapped so the base measures as if horizontal, then the result is
        // swapped back. For example, a base result of 300 by 60 becomes 60 wide and 300 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(
            measuredHeight,
            measuredWidth
        )
        // Called after the final dimensions are set, so the thumb is placed against the swapped
        // size.
        super.refreshThumb()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        return when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // Set the progress manually from the Y position instead of height of view since the
                // seekbar is being vertical. We use 'progress' and 'max' variables from the base class.
                progress = (max * event.y / height).toInt()

                // Goes through this class's override, so the base receives the dimensions in
                // horizontal order.
                this.onSizeChanged(width, height, 0, 0)
                // Reports the change with the user flag set, since it came from a touch.
                notifyProgress(
                    this,
                    progress,
                    true
                )
                true
            }
            else -> true
        }
    }

    // Flip dimensions since the seek bar is being drawn vertically
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For example, a view 60 wide and 300 tall reaches the base as 300 by 60.
        super.onSizeChanged(h, w, oldh, oldw)
    }
}
