/*
 * Shrinks the text size to the largest value at which the text fits inside the padded view box.
 * The size is found by a binary search between a minimum size and the requested size. Changes to
 * text, size, typeface, caps, line limits and view size all rerun the fit through refitText. The
 * fit measures with a copy of the paint held in workPaint, so the visible paint only changes
 * through the final size call. When strokeWidth is positive, onDraw renders the text into an
 * offscreen bitmap, first as a stroke in strokeColor and then as one or more fill passes, and
 * copies that bitmap to the canvas.
 */
package com.zenbelor.components.capture.nametag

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
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import graphics.BitmapCanvas
import kotlin.math.max

/**
 * Text view that auto adjusts text size to fit within the view and draws its text with an
 * outline stroke or shadow through an offscreen bitmap.
 */
class AutofitTextView : AppCompatTextView {

  /**
   * Remains false until the constructor body has set sizeTester and minTextSize, so refitText
   * returns early if the superclass constructor calls the overridden setters.
   */
  private var initialized = false

  /**
   * Number of fill passes drawn over the stroke in onDraw. Values below 1 count as 1.
   */
  var shadowIntensityFactor: Int = 1

  // Minimum text size for this text view
  private var minTextSize = 0f

  // Line spacing multiplier used when measuring wrapped text
  private var lineSpacingMult = 1.0f

  // Extra line spacing used when measuring wrapped text
  private var lineSpacingAdd = 0.0f

  // Text size that is target
  private var targetTextSize = 0f

  // Width available for the text
  private var boxWidth = 0

  private val contentBounds = RectF()

  /**
   * Used only for measuring. refitText swaps in a fresh copy so that typeface and style changes on
   * the real paint are picked up.
   */
  private var workPaint: TextPaint = TextPaint(paint)

  /**
   * Set while onDraw renders into the buffer. It stops the invalidate calls caused by the color
   * swaps there from scheduling another draw.
   */
  private var drawing = false
  private var buffer: Bitmap? = null
  private var bufferCanvas: BitmapCanvas? = null

  /**
   * A positive value routes drawing through the offscreen buffer. A value of 0 or less draws the
   * text normally, with no outline.
   */
  var strokeWidth = 12f
  var strokeColor = 0

  /////////////////////////
  // Attributes
  /////////////////////////
  private var maxLines = 0

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    // Minimum text size in pixels
    minTextSize = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP,
      MIN_TEXT_SIZE,
      resources.displayMetrics
    )

    // Store the text size set as the default
    targetTextSize = textSize

    // If not explicitly specified, set lines to -1 (no limit)
    if (maxLines == 0) {
      maxLines = UNSET_LINES
    }

    sizeTester = object : SizeTester {
      private val bounds = RectF()

      @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
      override fun measure(suggestedSize: Int, availableSpace: RectF): Int {
        // Changing workPaint's size leaves the visible paint untouched during the search.
        workPaint.textSize = suggestedSize.toFloat()

        // Measures the text as it is displayed, for example uppercased by all-caps. Without a
        // transformation method, the raw text is used.
        var text = transformationMethod?.getTransformation(getText(), this@AutofitTextView)?.toString()
          ?: getText().toString()

        val singleLine = maxLines == 1
        // A single line is one font-spacing high and as wide as the whole unwrapped text, so long
        // text can only fit by shrinking.
        if (singleLine) {
          bounds.bottom = workPaint.getFontSpacing()
          bounds.right = workPaint.measureText(text)
        } else {
          // Wraps the text at boxWidth with the view's own spacing, alignment and padding, to get
          // its real height and line widths.
          val staticLayout = StaticLayout.Builder
            .obtain(text, 0, text.length, workPaint, boxWidth)
            .setLineSpacing(lineSpacingAdd, lineSpacingMult)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(true)
            .build()

          // Return early if we have more lines
          if (maxLines != UNSET_LINES && staticLayout.lineCount > maxLines) {
            // Too many lines counts as too big, which moves the search toward smaller sizes.
            return 1
          }

          bounds.bottom = staticLayout.height.toFloat()
          var maxWidth = -1

          val lineCount = staticLayout.lineCount
          for (idx in 0..lineCount - 1) {
            val lineEnd = staticLayout.getLineEnd(idx)
            // Reject sizes at which a line breaks inside a word
            if (idx < lineCount - 1 && lineEnd > 0 && !this@AutofitTextView.isWordBoundary(text[lineEnd - 1], text[lineEnd])) {
              return 1
            }
            // Tracks the widest line, with left and right truncated to whole pixels.
            if (maxWidth < (staticLayout.getLineRight(idx) - staticLayout.getLineLeft(idx))) {
              maxWidth = staticLayout.getLineRight(idx).toInt() - staticLayout.getLineLeft(idx).toInt()
            }
          }
          bounds.right = maxWidth.toFloat()
        }
        bounds.offsetTo(0f, 0f)
        // The text fits when its bounds, placed at the origin, lie inside the padded box.
        return if (availableSpace.contains(bounds)) -1 else 1
      }
    }

    initialized = true
  }

  /**
   * Drops invalidations made while onDraw is drawing into the buffer.
   */
  override fun invalidate() {
    if (!drawing) {
      super.invalidate()
    }
  }

  @SuppressLint("DrawAllocation", "CanvasSize")
  override fun onDraw(canvas: Canvas) {
    if (strokeWidth > 0) {
      drawing = true

      // The buffer matches the canvas size and is at least 1x1. When the canvas size changes, the
      // old bitmap is recycled and replaced.
      if (buffer == null) {
        val bmp = createBitmap(canvas.width, canvas.height)
        bufferCanvas = BitmapCanvas(bmp)
        buffer = bmp
      } else {
        // Recreate the bitmap when the canvas size changed
        val skipReCreation = bufferCanvas?.let { bufferCanvas ->
          bufferCanvas.width == canvas.width && bufferCanvas.height == canvas.height
        } ?: false

        if (!skipReCreation) {
          buffer?.recycle()
          val bmp = createBitmap(canvas.width, canvas.height)
          buffer = bmp
          bufferCanvas?.setBitmap(bmp)
        }
      }

      // The current color is saved first because setTextColor overwrites it during the stroke
      // pass. The color and the FILL style are restored for the fill passes.
      val originalTextColor = currentTextColor

      buffer?.eraseColor(Color.TRANSPARENT)
      paint.style = Paint.Style.FILL_AND_STROKE
      paint.strokeWidth = strokeWidth
      setTextColor(strokeColor)

      super.onDraw(bufferCanvas)

      paint.style = Paint.Style.FILL
      setTextColor(originalTextColor)

      // Draw the fill several times to strengthen the shadow
      repeat(max(1, shadowIntensityFactor)) {
        super.onDraw(bufferCanvas)
      }

      buffer?.let { buffer ->
        canvas.drawBitmap(buffer, 0f, 0f, null)
      }
      drawing = false
    } else {
      super.onDraw(canvas)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // Refits only when the size really changes.
    if (w != oldw || h != oldh) {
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

  /**
   * Set the amount of spacing between lines of multiline text
   *
   * @param add
   * @param mult
   */
  override fun setLineSpacing(add: Float, mult: Float) {
    super.setLineSpacing(add, mult)
    lineSpacingMult = mult
    lineSpacingAdd = add
  }

  /**
   * Set the number of lines this view may use.
   *
   * @param lines
   */
  override fun setLines(lines: Int) {
    super.setLines(lines)
    maxLines = lines
    refitText()
  }

  /**
   * Set the max number of lines this view may use.
   *
   * @param maxLines
   */
  override fun setMaxLines(maxLines: Int) {
    super.setMaxLines(maxLines)
    this.maxLines = maxLines
    refitText()
  }

  /**
   * @return max number of lines this view may use
   */
  override fun getMaxLines(): Int {
    return maxLines
  }

  /**
   * Set the max number to be 1
   */
  override fun setSingleLine() {
    super.setSingleLine()
    this.maxLines = 1
    refitText()
  }

  /**
   * Stores the size as the search's upper bound instead of applying it. Unlike TextView, which
   * treats this value as sp, it is used here as raw pixels.
   */
  override fun setTextSize(size: Float) {
    targetTextSize = size
    refitText()
  }

  override fun setTypeface(tf: Typeface?) {
    super.setTypeface(tf)
    refitText()
  }

  override fun setTextSize(unit: Int, size: Float) {
    val c = context
    val r: Resources

    if (c == null) {
      r = Resources.getSystem()
    } else {
      r = c.resources
    }

    // Example: 20 sp at a scaled density of 2 gives 40 px as the upper bound.
    targetTextSize = TypedValue.applyDimension(unit, size, r.displayMetrics)
    refitText()
  }

  override fun setSingleLine(singleLine: Boolean) {
    super.setSingleLine(singleLine)
    if (singleLine) {
      this.maxLines = 1
    } else {
      this.maxLines = UNSET_LINES
    }
    refitText()
  }

  /**
   * Only the character before the break is checked: a space or a hyphen counts as a boundary.
   */
  fun isWordBoundary(before: Char, after: Char): Boolean {
    return before == ' ' || before == '-'
  }

  /**
   * Re size the font so the specified text fits in the text box assuming the text box is the
   * specified width.
   */
  private fun refitText() {
    if (!initialized) return

    val start = minTextSize.toInt()

    val boxHeight = measuredHeight - compoundPaddingBottom - compoundPaddingTop

    this.boxWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
    // Before the first layout, measuredWidth is 0, so nothing is fitted until onSizeChanged runs.
    if (boxWidth <= 0) return

    this.workPaint = TextPaint(paint)

    this.contentBounds.right = boxWidth.toFloat()
    this.contentBounds.bottom = boxHeight.toFloat()

    applyTextSize(start)
  }

  private fun createBitmap(width: Int, height: Int): Bitmap {
    return Bitmap.createBitmap(resources.displayMetrics, width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { bitmap ->
      bitmap.density = resources.displayMetrics.densityDpi
    }
  }

  /**
   * Calls super.setTextSize in pixels, so the overrides above do not overwrite targetTextSize with
   * the fitted size.
   */
  private fun applyTextSize(start: Int) {
    /* search between the minimum size and the target size */
    val newSize = binarySearchSize(start, targetTextSize.toInt(), sizeTester, contentBounds)
    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize.toFloat())
  }

  private val sizeTester: SizeTester

  private interface SizeTester {
    /**
     * Measures the text at the suggested size against the available space.
     *
     * @param suggestedSize Text size to test
     * @param availableSpace Space the text has to fit in
     * @return -1 if the text fits, 1 if it does not
     */
    fun measure(suggestedSize: Int, availableSpace: RectF): Int
  }

  // Binary search over the text sizes in [start, end) using sizeTester
  private fun binarySearchSize(start: Int, end: Int, sizeTester: SizeTester, availableSpace: RectF): Int {
    var lo = start
    var hi = end - 1
    var lastBest = start
    var mid: Int
    var midValCmp: Int
    while (lo <= hi) {
      // The unsigned shift halves the sum without overflowing into a negative value.
      mid = (lo + hi).ushr(1)
      midValCmp = sizeTester.measure(mid, availableSpace)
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
    // make sure to return last best
    return lastBest
  }

  companion object {
    private const val UNSET_LINES = -1
    private const val MIN_TEXT_SIZE = 12f
  }
}
