/*
 * Replacement span that draws its range twice at x shifted by strokeWidth: first stroked in
 * strokeColor, then filled in the paint's original colour. getSize measures with the same stroke
 * settings and reserves strokeWidth of extra width at the edges of the text or next to newlines.
 */
package com.zenbelor.recorder.core.view.live

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class StrokedTextSpan(
    private val strokeColor: Int,
    private val strokeWidth: Float
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val originalColor = paint.color
        val paddingStart = strokeWidth
        val textX = x + paddingStart
        val textY = y.toFloat()
        // Glyphs are drawn at 95% horizontal scale, and this setting stays on the shared paint
        // after draw returns.
        paint.textScaleX = 0.95f

        // Draw text with stroke
        paint.color = strokeColor
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = strokeWidth
        canvas.drawText(text, start, end, textX, textY, paint)

        // Restore paint style and draw the main text
        paint.color = originalColor
        paint.style = Paint.Style.FILL
        canvas.drawText(text, start, end, textX, textY, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // Copies the paint's font metrics into fmi so the line height matches unspanned text.
        val  m = paint?.fontMetricsInt
        if (fmi != null && m != null) {
            fmi.ascent = m.ascent
            fmi.bottom = m.bottom
            fmi.descent = m.descent
            fmi.leading = m.leading
            fmi.top = m.top
        }
        val originalStyle = paint.style
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = strokeWidth

        val str = text.toString().substring(start until end)
        // True when the range starts or ends with a newline, or when the character just after the
        // range is a newline.
        val lastCharNewline = str.startsWith('\n') || str.endsWith('\n') || text.getOrNull(end) == '\n'
        // For example, with text "ab\ncd", the range 0..2 starts at 0 and gets strokeWidth added,
        // and 3..5 ends at the text length and also does. Any other range bordering neither an end
        // nor a newline adds 0.
        val extraSpace = if (start == 0 || end == text.length || lastCharNewline) strokeWidth else 0F
        val size = paint.measureText(str) + extraSpace

        paint.style = originalStyle
        // The float width is truncated, so 40.7 becomes 40.
        return size.toInt()
    }
}
