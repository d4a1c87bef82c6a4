/*
 * A ProgressBar that paints recorded segments as separated bars over its own progress drawable,
 * plus a trailing bar growing up to the current progress. onDraw takes the paint color from
 * progressTintList, then drawSegments converts each pair in indicatorStartAndEndPositions through
 * computeSegment and picks a corner shape for it. After that, drawLastSegment draws from the last
 * indicator's end to the progress position. All bars share one vertical band centered in the view
 * and trackInset tall. The tint methods set the colors that this drawing and the drawable's
 * background layer use.
 */
package com.zenbelor.recorder.core.ui.recording

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenbelor.recorder.core.R

class ProgressBarWithBreaksEnabled @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ProgressBar(context, attrs) {

    private val paint = Paint()

    /**
     * Measured in the same units as the ProgressBar's max, and changed only by setProgress(Float),
     * which redraws but does not touch the superclass progress.
     */
    var progressValue: Float = 0F
        private set

    /**
     * Each pair is compared with the bar width and the gap dimensions, so it is treated as
     * horizontal pixel positions; assigning a new list does not trigger a redraw.
     */
    var indicatorStartAndEndPositions: List<Pair<Float, Float>> = mutableListOf()

    private val breakWidth = resources.getDimension(R.dimen.segment_progress_view_shutter_break_width)
    private val maxSegmentGap = resources.getDimension(R.dimen.segment_progress_bar_segment_gap)
    private val cornerRadius = resources.getDimension(R.dimen.segment_progress_bar_radius)

    /**
     * Track height is the inset dimension less two break widths; with measuredHeight 40 and
     * trackInset 8, every bar spans y 16 to 24.
     */
    private var trackInset = resources.getDimension(R.dimen.segment_progress_bar_track_inset) - breakWidth.times(2)

    init {
        paint.isAntiAlias = true
        // Replaces any progress drawable given through XML attributes.
        progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.enabled_big_progress_bar, null)
    }

    fun setProgress(state: Float) {
        progressValue = state
        invalidate()
    }

    @SuppressLint("NewApi")
    fun applyTint(colorRes: Int) {
        // Tint lists are available from Lollipop on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isIndeterminate) {
                indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
            } else {
                progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
            }
        } else {
            val progressDrawable = if (isIndeterminate) {
                indeterminateDrawable as? LayerDrawable
            } else {
                this.progressDrawable as? LayerDrawable
            }
            // Layer ids are forced onto layers 0 and 1, and the progress layer is mutated so that
            // its color filter does not spread to other users of the same drawable resource.
            if (progressDrawable != null && progressDrawable.numberOfLayers >= 2) {
                progressDrawable.setId(0, android.R.id.progress)
                progressDrawable.setId(1, android.R.id.secondaryProgress)

                // Get the progress and apply the theme color to it.
                val progress = progressDrawable.findDrawableByLayerId(android.R.id.progress).mutate()
                progress.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    fun applyPrimaryTint() {
        applyTint(R.color.off_white)
        // Layer 0, the track behind the progress, gets its own color, separate from the progress
        // tint.
        if (progressDrawable is LayerDrawable) {
            val lDrawable = progressDrawable as LayerDrawable
            val color = ContextCompat.getColor(context, R.color.bar_length)
            lDrawable.getDrawable(0).setTint(color)
        }
    }

    fun applySecondaryTint() {
        applyTint(R.color.charcoal)
        if (progressDrawable is LayerDrawable) {
            val lDrawable = progressDrawable as LayerDrawable
            val color = ContextCompat.getColor(context, R.color.bar_length_disabled)
            lDrawable.getDrawable(0).setTint(color)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Follows the tint list set by applyTint; when no tint list is set, as on the pre-Lollipop
        // path, bars are white.
        paint.color = progressTintList?.defaultColor ?: Color.WHITE
        drawIndicators(canvas)
    }

    private fun drawIndicators(canvas: Canvas) {
        // For example, progressValue 50, max 100 and width 400 put the progress end at x 200.
        val progressEndX = progressValue / max * getBarWidth()

        drawSegments(canvas, progressEndX)
        drawLastSegment(canvas, progressEndX)
    }

    private fun drawSegments(canvas: Canvas, progressXEndPosition: Float) {
        indicatorStartAndEndPositions.forEachIndexed { index, indicator ->
            val (indicatorStartX, indicatorEndX) = computeSegment(index, indicator.first, indicator.second)
            // When computeSegment yields an end before the start, the end value is added to the
            // start instead.
            val endX = if (indicatorEndX < indicatorStartX) indicatorStartX + indicatorEndX else indicatorEndX
            // True once progress has reached the bar width less one break, for example x 396 or
            // more on a 400-wide bar with a 4-pixel break.
            val progressEqualsMax = progressXEndPosition > 0 && progressXEndPosition >= getBarWidth() - breakWidth
            // A lone indicator at full progress is rounded on both ends; the first indicator is
            // otherwise rounded on the left; the last of several is rounded on the right only at
            // full progress; every other indicator is a plain rectangle.
            when {
                index == 0 && progressEqualsMax && indicatorStartAndEndPositions.size == 1 -> {
                    drawSingleSegment(canvas, indicatorStartX, endX)
                }

                index == 0 && (!progressEqualsMax || indicatorStartAndEndPositions.size > 1) -> {
                    drawStartSegment(canvas, indicatorStartX, endX)
                }

                progressEqualsMax && index > 0 && index == indicatorStartAndEndPositions.size - 1 -> {
                    drawEndSegment(canvas, indicatorStartX, endX)
                }

                else -> {
                    drawSegmentRect(canvas, indicatorStartX, endX)
                }
            }
        }
    }

    private fun drawLastSegment(canvas: Canvas, progressXEndPosition: Float) {
        val top = (measuredHeight - trackInset) / TWO
        val bottom = (measuredHeight + trackInset) / TWO

        val indicatorEndPositionX = indicatorStartAndEndPositions.lastOrNull()?.second ?: 0F
        // With an empty list the size is -1, so the gap falls back to breakWidth.
        val indicatorGapPlusPaddingWidth = (indicatorStartAndEndPositions.size - 1)
            .let { size ->
                when {
                    // If the current indicator is going to be the first one, we'll want to draw the last segment with a gap ONLY AS WIDE as the original break.
                    size == -1 -> breakWidth
                    else -> maxSegmentGap
                }
            }

        val precedingIndicatorEndPositionX = indicatorEndPositionX + indicatorGapPlusPaddingWidth
        // The gap shifts the right edge as well, so the bar keeps its length: with no indicators,
        // a break of 4 and progress x 200, it spans 4 to 204 with rounded left corners.
        val partialRectWidth = progressXEndPosition + indicatorGapPlusPaddingWidth

        if (indicatorStartAndEndPositions.isEmpty()) {
            drawStartSegment(canvas, precedingIndicatorEndPositionX, partialRectWidth)
        } else {
            canvas.drawRect(
                RectF(
                    precedingIndicatorEndPositionX,
                    top,
                    partialRectWidth,
                    bottom,
                ),
                paint,
            )
        }
    }

    private fun drawSegmentRect(canvas: Canvas, startX: Float, endX: Float) {
        val rect = RectF(
            startX,
            (measuredHeight - trackInset) / TWO,
            endX,
            (measuredHeight + trackInset) / TWO,
        )
        canvas.drawRect(rect, paint)
    }

    private fun drawStartSegment(canvas: Canvas, startX: Float, endX: Float) {
        val top = (measuredHeight - trackInset) / TWO
        val bottom = (measuredHeight + trackInset) / TWO
        val path = Path()
        val pathArray = floatArrayOf(
            cornerRadius,
            cornerRadius,
            BASE_ZERO_VALUE_FLOAT,
            BASE_ZERO_VALUE_FLOAT,
            BASE_ZERO_VALUE_FLOAT,
            BASE_ZERO_VALUE_FLOAT,
            cornerRadius,
            cornerRadius,
        )

        // The radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the left corners are rounded here and only the right ones in drawEndSegment.
        path.addRoundRect(startX, top, endX, bottom, pathArray, Path.Direction.CCW)
        canvas.drawPath(path, paint)
    }

    private fun drawEndSegment(canvas: Canvas, startX: Float, endX: Float) {
        val top = (measuredHeight - trackInset) / TWO
        val bottom = (measuredHeight + trackInset) / TWO
        val path = Path()
        val pathArray = floatArrayOf(
            BASE_ZERO_VALUE_FLOAT,
            BASE_ZERO_VALUE_FLOAT,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            BASE_ZERO_VALUE_FLOAT,
            BASE_ZERO_VALUE_FLOAT,
        )

        path.addRoundRect(startX, top, endX, bottom, pathArray, Path.Direction.CCW)
        canvas.drawPath(path, paint)
    }

    private fun drawSingleSegment(canvas: Canvas, indicatorStartX: Float, indicatorEndX: Float) {
        val rect = RectF(indicatorStartX, (measuredHeight - trackInset) / TWO, indicatorEndX, (measuredHeight + trackInset) / TWO)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    /**
     * The gap is a quarter of the indicator width, capped at maxSegmentGap. With start 100, end
     * 140, gap cap 12, break 4 and width 400 at index 1, the gap is 10, newEndX 130, start 110 and
     * end 120. At index 0 with start 0 and end 140, the gap is capped to 12, giving start 4 and
     * end 116.
     */
    private fun computeSegment(index: Int, indicatorStartX: Float, indicatorEndX: Float): Pair<Float, Float> {
        val indicatorWidth = (indicatorEndX - indicatorStartX) * PERCENT_LENGTH_MODIFIER
        val indicatorGapPlusPaddingWidth = indicatorWidth.coerceAtMost(maxSegmentGap)

        val newEndX = indicatorEndX - indicatorGapPlusPaddingWidth
        val startXWithDefaultStyle = indicatorStartX + breakWidth
        val startXWithModernStyle = indicatorStartX + indicatorGapPlusPaddingWidth

        val startX = if (index == 0) {
            // The first segment starts one break width in
            startXWithDefaultStyle
        } else {
            if (indicatorStartX <= maxSegmentGap) {
                // Close to the start of the bar, the start X includes the full segment gap
                indicatorStartX + maxSegmentGap
            } else {
                // Otherwise the start X includes the computed gap
                startXWithModernStyle
            }
        }

        val endX = when {
            newEndX >= getBarWidth() - breakWidth -> {
                // At the end of the bar, the end X is clamped to leave one break width
                getBarWidth() - breakWidth
            }

            else -> {
                // Otherwise the end X leaves the gap twice
                newEndX - indicatorGapPlusPaddingWidth
            }
        }

        return Pair(startX, endX)
    }

    /**
     * Uses the measured width including padding, which is 0 before the first measure pass.
     */
    private fun getBarWidth(): Float {
        return measuredWidth.toFloat()
    }

    companion object {
        private const val PERCENT_LENGTH_MODIFIER = 0.25f
        private const val BASE_ZERO_VALUE_FLOAT = 0F
        private const val TWO = 2F
    }
}
