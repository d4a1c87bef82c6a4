/*
 * Shrinks or grows the text to the largest pixel size that fits the padded view. It searches sizes
 * between 12sp and the requested target, and when a stroke width is set it draws the text with a
 * coloured outline. Size, text, line, caps and typeface setters record their values and call
 * refitText. refitText sets the available rectangle and runs binarySearchSize, which asks the
 * SizeTester whether each candidate size fits. onDraw draws an outline pass and then one or more
 * fill passes into an offscreen bitmap, and copies that bitmap to the screen.
 */
package com.zenbelor.recorder.core.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.zenbelor.recorder.core.view.live.BitmapCanvas

class AutofitTextView(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Defaults to 0, which is transparent as an ARGB colour. The default stroke width of 12 turns
     * the outline path on.
     */
    var strokeColor: Int = 0
    var strokeWidth = 12.toFloat()
    /**
     * Number of fill passes drawn over the outline; values below 1 count as 1.
     */
    var shadowIntensityFactor = 1

    private var buffer: Bitmap? = null
    private var bufferCanvas: BitmapCanvas? = null

    /**
     * Returns -1 when text at a candidate size fits the rectangle and 1 when it does not.
     */
    private val sizeTester: SizeTester
    private val textBounds = RectF()

    private var minTextSize = 0f
    /**
     * Requested size in pixels: the upper end of the search, kept apart from the size actually
     * applied.
     */
    private var targetTextSize = 0f
    /**
     * Usable width, written by refitText before each search and read by the multi-line
     * measurement.
     */
    private var widthLimit: Int = 0
    private var maxLines = 0
    private var lineSpacingMult = 1f
    private var lineSpacingAdd = 0f
    /**
     * Setters called from the superclass constructor run before this flag becomes true, so they
     * skip fitting.
     */
    private var initialized = false
    /**
     * While true, invalidate is suppressed, because the setTextColor calls inside onDraw would
     * otherwise schedule another draw on every frame.
     */
    private var isDrawing = false

    private var textPaint: TextPaint = TextPaint(paint)

    init {
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
            resources.displayMetrics)

        targetTextSize = textSize

        if (maxLines == 0) {
            maxLines = NO_LINE_LIMIT
        }

        sizeTester = object : SizeTester {
            private val bounds = RectF()

            @TargetApi(16)
            override fun measure(suggestedSize: Int, availableSpace: RectF): Int {
                textPaint.textSize = suggestedSize.toFloat()
                val transformation = transformationMethod
                val text: String
                if (transformation != null) {
                    text = transformation.getTransformation(getText(), this@AutofitTextView).toString()
                } else {
                    text = getText().toString()
                }

                // A single line is measured directly. Multi-line text is laid out at widthLimit so
                // that wrapping can be checked.
                val singleLine = maxLines == 1
                if (singleLine) {
                    bounds.bottom = textPaint.fontSpacing
                    bounds.right = textPaint.measureText(text)
                } else {
                    var layout: StaticLayout
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // StaticLayout.Builder is available from Android M
                        layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, widthLimit)
                            .setLineSpacing(lineSpacingAdd, lineSpacingMult)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setIncludePad(true)
                            .build()
                    } else {
                        layout = StaticLayout(
                            text,
                            textPaint,
                            widthLimit, Layout.Alignment.ALIGN_NORMAL,
                            lineSpacingMult,
                            lineSpacingAdd, true)
                    }

                    // More lines than allowed counts as too large.
                    if (maxLines != NO_LINE_LIMIT && layout.lineCount > maxLines) {
                        return 1
                    }

                    bounds.bottom = layout.height.toFloat()

                    var maxWidth = -1
                    run {
                        var i = 0
                        val count = layout.lineCount
                        while (i < count) {
                            val end = layout.getLineEnd(i)
                            val isBreak = i < count - 1
                            // A wrap point that does not follow a space or a hyphen splits a word,
                            // so this size is rejected as too large.
                            if (isBreak && end > 0 && !isWordBoundary(text[end - 1], text[end])) {
                                return 1
                            }
                            if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i)) {
                                maxWidth = layout.getLineRight(i).toInt() - layout.getLineLeft(i).toInt()
                            }
                            i++
                        }
                    }

                    bounds.right = maxWidth.toFloat()
                }

                // The result is never 0, so the exact-match branch in binarySearchSize is never
                // taken and the search always runs until its bounds cross.
                bounds.offsetTo(0f, 0f)
                if (availableSpace.contains(bounds)) {
                    // May be too small, need to check if it is big enough.
                    return -1
                } else {
                    return 1
                }
            }
        }

        initialized = true
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    override fun getMaxLines(): Int {
        return maxLines
    }

    override fun invalidate() {
        if (!isDrawing) super.invalidate()
    }

    @SuppressLint("DrawAllocation", "CanvasSize")
    override fun onDraw(canvas: Canvas) {
        // With no stroke, the text is drawn normally.
        if (strokeWidth > 0f) {
            isDrawing = true
            if (buffer == null) {
                createBuffer(canvas.width, canvas.height).also {
                    bufferCanvas = BitmapCanvas(it)
                    buffer = it
                }
            } else if (bufferCanvas?.width != canvas.width || bufferCanvas?.height != canvas.height) {
                buffer?.let {
                    it.recycle()
                    buffer = createBuffer(canvas.width, canvas.height)

                    bufferCanvas?.setBitmap(buffer)
                }
            }

            val oldColor = currentTextColor

            buffer?.eraseColor(Color.TRANSPARENT)
            // The outline pass fills and strokes the glyphs in strokeColor. The fill passes that
            // follow draw the real colour on top, leaving only the stroke's outer edge visible.
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)

            super.onDraw(bufferCanvas)

            paint.style = Paint.Style.FILL
            setTextColor(oldColor)

            (0 until shadowIntensityFactor.coerceAtLeast(1)).forEach { super.onDraw(bufferCanvas) }

            buffer?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            isDrawing = false
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldwidth: Int, oldheight: Int) {
        super.onSizeChanged(w, h, oldwidth, oldheight)
        if (w != oldwidth || h != oldheight) {
            refitText()
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        refitText()
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        refitText()
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        lineSpacingMult = mult
        lineSpacingAdd = add
    }

    override fun setLines(lines: Int) {
        super.setLines(lines)
        maxLines = lines
        refitText()
    }

    override fun setMaxLines(maxlines: Int) {
        super.setMaxLines(maxlines)
        maxLines = maxlines
        refitText()
    }

    override fun setSingleLine() {
        super.setSingleLine()
        maxLines = 1
        refitText()
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        if (singleLine) {
            maxLines = 1
        } else {
            maxLines = NO_LINE_LIMIT
        }
        refitText()
    }

    /**
     * Only stores the target; the applied size comes from the search.
     */
    override fun setTextSize(size: Float) {
        targetTextSize = size
        refitText()
    }

    override fun setTextSize(unit: Int, size: Float) {
        val c = context
        val r: Resources

        // Falls back to system metrics when no context is available.
        if (c == null) {
            r = Resources.getSystem()
        } else {
            r = c.resources
        }
        targetTextSize = TypedValue.applyDimension(unit, size, r.displayMetrics)
        refitText()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        refitText()
    }

    /**
     * Only a space or a hyphen before the break counts as a boundary.
     */
    fun isWordBoundary(before: Char, after: Char): Boolean {
        if (before == ' ' || before == '-')
            return true
        return false
    }

    private fun refitText() {
        if (!initialized) return
        val startSize = minTextSize.toInt()

        // The space is the measured size minus compound padding, so fitting needs a completed
        // measure. A width of 0 or less returns without changing anything.
        val height = measuredHeight - compoundPaddingBottom - compoundPaddingTop
        widthLimit = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        if (widthLimit <= 0)
            return

        // Recopied so that measurement uses the current typeface and other paint settings.
        textPaint = TextPaint(paint)
        textBounds.right = widthLimit.toFloat()
        textBounds.bottom = height.toFloat()

        applyTextSize(startSize)
    }

    private fun applyTextSize(startSize: Int) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, binarySearchSize(startSize, targetTextSize.toInt(), sizeTester, textBounds).toFloat())
    }

    /**
     * Searches from start up to end minus 1, so the target itself is never chosen. If end is not
     * above start, start is returned. Example with start 36, end 60, where sizes up to 50 fit: the
     * search tries 47 (fits), then 53 (too large), 50 (fits) and 51 (too large). The bounds then
     * cross, and the result is 50.
     */
    private fun binarySearchSize(start: Int, end: Int, sizeTester: SizeTester, availableSpace: RectF): Int {
        var lastBest = start
        var lo = start
        var hi = end - 1
        var mid: Int
        while (lo <= hi) {
            mid = lo + hi ushr 1
            val midValCmp = sizeTester.measure(mid, availableSpace)
            if (midValCmp < 0) {
                lastBest = lo
                lo = mid + 1
            } else if (midValCmp > 0) {
                hi = mid - 1
                lastBest = hi
            } else {
                return mid
            }
        }
        return lastBest
    }

    private interface SizeTester {
        /**
         *
         * @param suggestedSize  Size of text to be tested
         * @param availableSpace available space in which text must fit
         * @return an integer < 0 if the text fits, > 0 if it is too large and must be smaller
         */
        fun measure(suggestedSize: Int, availableSpace: RectF): Int
    }

    /**
     * Width and height are clamped to at least 1. The bitmap density is set to the device density
     * so it draws back unscaled.
     */
    private fun createBuffer(width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(resources.displayMetrics, width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
            it.density = resources.displayMetrics.densityDpi
        }
    }


    companion object {
        /**
         * Sentinel for no line limit; the multi-line line-count check is skipped for it.
         */
        private val NO_LINE_LIMIT = -1
    }
}
