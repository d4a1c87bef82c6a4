/*
 * Draws EditText text with an outline by rendering it twice into an offscreen bitmap and then
 * copying that bitmap onto the view's canvas. The first pass uses strokeColor with a
 * FILL_AND_STROKE paint widened by strokeWidth. Later passes draw the real colour filled on top.
 * The bitmap and its NoClipCanvas are kept between frames and rebuilt when the canvas size
 * changes. The rendering flag makes invalidate a no-op while onDraw swaps text colours, since
 * setTextColor invalidates the view. Every invalidate that is let through also strips underline
 * and suggestion spans from the text.
 */
package com.zenbelor.recorder.core.view.live

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.style.SuggestionSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import spans.RoundedBackgroundSpan

/**
 * [AppCompatEditText] that draws its text with an outline of [strokeColor] and [strokeWidth].
 */
class OutlinedEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {
    var strokeColor: Int = 0
    var strokeWidth: Float = 12f
    var shadowIntensityFactor: Int = 1
    /**
     * True only while the outlined draw runs, so invalidate calls caused by setTextColor inside
     * onDraw are ignored rather than scheduling another frame.
     */
    private var rendering: Boolean = false
    private var shadowBitmap: Bitmap? = null
    private var shadowCanvas: NoClipCanvas? = null

    override fun invalidate() {
        if (rendering) return
        super.invalidate()
        // Runs after each accepted invalidate, so underline and suggestion spans added by editing
        // or input are removed again.
        removeTextSpans()
    }

    // Strips underline and suggestion spans from the text.
    private fun removeTextSpans() {
        // Spans are collected first and removed afterwards, so the text is not changed while
        // getSpans is still being queried.
        text?.let { t ->
            val arr = ArrayList<Any>()
            listOf(UnderlineSpan::class.java, SuggestionSpan::class.java).forEach {
                arr.addAll(t.getSpans(0, t.length, it).toList())
            }
            arr.forEach {
                t.removeSpan(it)
            }
        }
    }

    @SuppressLint("DrawAllocation", "CanvasSize")
    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0) {
            rendering = true

            val shadowCanvas = shadowCanvas

            if (shadowBitmap == null) {
                // On the first draw the bitmap is sized to the canvas and wrapped in a
                // NoClipCanvas that all later passes draw into.
                shadowBitmap = createShadowBitmap(canvas.width, canvas.height).also {
                    this.shadowCanvas = NoClipCanvas(it)
                }
            } else if (shadowCanvas == null || (shadowCanvas.width != canvas.width || shadowCanvas.height != canvas.height)) {
                // When the canvas size changes, the old bitmap is recycled before a new one of the
                // current size is created.
                shadowBitmap?.recycle()
                shadowBitmap = createShadowBitmap(canvas.width, canvas.height)
                shadowCanvas?.setBitmap(shadowBitmap!!)
            }

            val color = currentTextColor

            // Clears the previous frame's pixels, because the bitmap is reused across draws.
            shadowBitmap?.eraseColor(Color.TRANSPARENT)
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            // Outline pass: the thick stroked glyphs in strokeColor extend strokeWidth beyond the
            // normal glyph shape.
            super.onDraw(this.shadowCanvas)

            // RoundedBackgroundSpan instances are lifted off before the fill passes, so their
            // backgrounds are drawn only in the outline pass and not again over the outline. Only
            // the first one is put back afterwards, over the whole text.
            val oldSpans = text?.getSpans(0, text?.length ?: 0, RoundedBackgroundSpan::class.java)
                ?: emptyArray<RoundedBackgroundSpan>()
            oldSpans.forEach { text?.removeSpan(it) }

            paint.style = Paint.Style.FILL
            setTextColor(color)
            // The fill pass repeats shadowIntensityFactor times and runs at least once. A factor
            // of 0 gives 1 pass and a factor of 3 gives 3 passes over the same pixels.
            for (i in 1..shadowIntensityFactor.coerceAtLeast(1)) {
                super.onDraw(this.shadowCanvas)
            }

            oldSpans.firstOrNull()
                ?.let { spanToRestore -> text?.setSpan(spanToRestore, 0, text?.length ?: 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }

            // The composed bitmap is drawn at the view canvas origin, matching the size it was
            // created with.
            shadowBitmap?.let { bitmap -> canvas.drawBitmap(bitmap, 0f, 0f, null) }
            rendering = false
        } else {
            // A strokeWidth of 0 or less skips the bitmap entirely and draws normally.
            super.onDraw(canvas)
        }
    }

    /**
     * Width and height are raised to at least 1 because Bitmap.createBitmap rejects zero sizes,
     * for example on a canvas before layout.
     */
    private fun createShadowBitmap(width: Int, height: Int) =
        Bitmap.createBitmap(
            resources.displayMetrics,
            width.coerceAtLeast(1),
            height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        ).apply {
            setDensity(resources.displayMetrics.densityDpi)
        }

    // Canvas that ignores clipRect calls.
    internal class NoClipCanvas(bitmap: Bitmap) : Canvas(bitmap) {
        /**
         * Only this float clipRect overload is overridden. It returns true without clipping, so
         * text drawn into the bitmap is not cut to the clip TextView sets.
         */
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
            return true
        }
    }
}
