/*
 * A Material text view that shows its text turned on its side. onMeasure runs the normal measure
 * with the width and height specs swapped, then stores and reports the swapped size. onDraw uses
 * that stored size to rotate the canvas and draw the text itself, so it relies on a measure pass
 * having run first. Setting landscapeRight turns the whole view a further 180 degrees.
 */
package com.zenbelor.camera.components.capture.verticaltextview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

class VerticalTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MaterialTextView(context, attrs, defStyleAttr) {

  // Size reported by the last measure pass, after swapping width and height
  private var viewWidth = 0
  private var viewHeight = 0
  private val textBounds = Rect()
  var landscapeRight: Boolean = false
    set(value) {
      field = value
      // This uses the view's own rotation property, so the canvas rotation in onDraw is left
      // unchanged.
      rotation = if (value) 180f else 0f
    }

  /**
   * Draws the text rotated by -90 degrees, restoring the canvas afterwards.
   *
   * @param canvas What's used to draw on
   */
  override fun onDraw(canvas: Canvas) {
    canvas.save()
    // Translating by the full stored size before rotating -90 degrees moves the origin to the
    // bottom-right corner, so the text runs upward.
    canvas.translate(viewWidth.toFloat(), viewHeight.toFloat())
    canvas.rotate(-90f)

    // The text is drawn straight onto the canvas with paint, so the color is taken from the text
    // colors before drawing.
    paint.color = textColors.defaultColor

    val text = text.toString()
    paint.getTextBounds(text,0,text.length,textBounds)

    canvas.drawText(
      text,
      compoundPaddingLeft.toFloat(),
      ((textBounds.height() - viewWidth) / 2).toFloat(),
      paint
    )
    canvas.restore()
  }

  /**
   * Measures the view with the width and height specs swapped, then reports
   * the swapped result.
   *
   * @param   widthMeasureSpec Horizontal space requirements as specified by
   *          parent
   * @param   heightMeasureSpec Vertical space requirements as specified by
   *          parent
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The specs are passed swapped, so the normal measure treats the available height as the
    // line's length.
    super.onMeasure(heightMeasureSpec, widthMeasureSpec)
    viewHeight = measuredWidth
    viewWidth = measuredHeight
    setMeasuredDimension(viewWidth, viewHeight)
  }
}
