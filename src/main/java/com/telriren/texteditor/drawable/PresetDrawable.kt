/*
 * Draws a preset swatch in layers: an optional filled rounded rectangle over the whole bounds, a
 * stroke ring and a filled circle centered in the bounds, and an accent outline on top. Each layer
 * is skipped when its color is null. All layers share one Paint, and applyPaint resets its style,
 * width and color before each shape, so every step must configure the paint itself.
 */
package com.telriren.texteditor.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.zenbelor.camera.live.AppDimens

class PresetDrawable(
    private val context: Context,
    private var textColor: Int? = null,
    private var textColorRadius: Float = 0f,
    private var strokeColor: Int? = null,
    private var strokeSize: Float = 0f,
    private var backgroundColor: Int? = null,
    private var accStrokeColor: Int? = null,
    private var accStrokeSize: Float = 0f,
) : Drawable() {

    /**
     * Shared by every layer; the color filter set on it persists across layers because applyPaint
     * never touches it.
     */
    private val paint by lazy { Paint() }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    private fun drawAccentStroke(canvas: Canvas) {
        accStrokeColor?.let {
            applyPaint(it, accStrokeSize, Paint.Style.STROKE)
            if (strokeSize != 0f) {
                // With a nonzero stroke, an extra accent ring sits over the inner edge of the
                // stroke ring. For radius 10 and accent 2, it is centered at 11 and spans 10 to
                // 12.
                drawCircle(canvas, textColorRadius + accStrokeSize / 2f)
            }
            // The outer ring begins where the stroke ring ends. For radius 10, stroke 4 and accent
            // 2, it is centered at 15 and spans 14 to 16.
            drawCircle(canvas, textColorRadius + strokeSize + accStrokeSize / 2f)
        }
    }

    private fun drawAccentRoundRect(canvas: Canvas) {
        accStrokeColor?.let {
            applyPaint(it, accStrokeSize, Paint.Style.STROKE)
            val halfSize = accStrokeSize / 2f
            val rect = RectF(bounds)
            // Strokes are centered on the path, so insetting by half the width keeps the outline
            // inside the bounds.
            rect.inset(halfSize, halfSize)
            val radius = context.resources.getDimension(AppDimens.presetCornerRadius)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    private fun drawBackgroundRoundRect(canvas: Canvas) {
        backgroundColor?.let {
            applyPaint(it, 0f, Paint.Style.FILL)
            val rect = RectF(bounds)
            val radius = context.resources.getDimension(AppDimens.presetCornerRadius)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    private fun drawTextCircle(canvas: Canvas) {
        textColor?.let {
            applyPaint(it, 0f, Paint.Style.FILL)
            drawCircle(canvas, textColorRadius)
        }
    }

    private fun drawCircle(canvas: Canvas, radius: Float) {
        canvas.drawCircle(
            bounds.exactCenterX(),
            bounds.exactCenterY(),
            radius,
            paint
        )
    }

    private fun drawStroke(canvas: Canvas) {
        strokeColor?.let {
            applyPaint(it, strokeSize, Paint.Style.STROKE)
            // Centering at half the width puts the ring just outside the filled circle. For radius
            // 10 and stroke 4, it is centered at 12 and covers 10 to 14.
            drawCircle(canvas, textColorRadius + strokeSize / 2f)
        }
    }

    private fun applyPaint(
        color: Int,
        strokeWidth: Float,
        style: Paint.Style
    ) {
        paint.style = style
        paint.strokeWidth = strokeWidth
        paint.color = color
    }

    /**
     * Order sets the stacking: the background is drawn first and the accent last. With a
     * background, the accent outlines the rectangle; otherwise it rings the circle.
     */
    override fun draw(canvas: Canvas) {
        drawBackgroundRoundRect(canvas)
        drawStroke(canvas)
        drawTextCircle(canvas)
        if (backgroundColor != null) {
            drawAccentRoundRect(canvas)
        } else {
            drawAccentStroke(canvas)
        }
    }
}
