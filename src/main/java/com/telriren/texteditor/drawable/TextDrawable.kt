/*
 * Draws one line of text centered in the drawable, using the given typeface, color and size. The
 * paint is refreshed from the fields on each draw, so settings applied to it elsewhere, such as
 * alpha, are kept only where applyPaintSettings does not overwrite them.
 */
package com.telriren.texteditor.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.zenbelor.camera.live.AppDimens

/**
 * Drawable which draws text in center and with preset font
 */
class TextDrawable(
    context: Context,
    private val text: String,
    private var typeface: Typeface? = null,
    private var textColor: Int = Color.WHITE,
    private var textSize: Float = context.resources.getDimension(AppDimens.presetTextSize)
) : Drawable() {

    /**
     * CENTER alignment makes the x passed to drawText the horizontal middle of the text.
     */
    private val paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    private fun drawText(canvas: Canvas) {
        applyPaintSettings()
        val x = bounds.width() / 2f
        // Ascent is negative and descent is positive, so subtracting their average centers the
        // glyph box on the midline. For height 100, ascent -30 and descent 8, the baseline is 50 +
        // 11 = 61.
        val y =
            bounds.height() / 2 - (paint.descent() + paint.ascent()) / 2

        canvas.drawText(text, x, y, paint)
    }

    private fun applyPaintSettings() {
        paint.apply {
            color = textColor
            textSize = this@TextDrawable.textSize
            typeface = this@TextDrawable.typeface
        }
    }

    override fun draw(canvas: Canvas) {
        drawText(canvas)
    }
}
