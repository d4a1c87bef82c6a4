/*
 * Draws a stroked circular arc whose sweep shows a percentage, and animates it forward. The
 * constructor reads the colour, stroke width and animation length from styled attributes, and
 * onSizeChanged sets the arc bounds. animateToProgress runs the animator from the current value.
 * Its listener copies each step into progress and redraws. Hiding the view cancels the animation
 * and resets progress to zero.
 */
package com.belrorix.lenses.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.belrorix.camerakit.StyleableIds

class PercentProgressView : View {

  private val paint = Paint()
  private val arcBounds = RectF()
  private var progress = 0
  private var animator: ValueAnimator? = ValueAnimator()

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    // Clears the will-not-draw flag so that draw runs for this view.
    setWillNotDraw(false)

    context.obtainStyledAttributes(attrs, StyleableIds.PercentProgressView).run {
      try {
        paint.apply {
          isAntiAlias = true
          style = Paint.Style.STROKE
          color = getColor(StyleableIds.PercentProgressView_pap_strokeColor, Color.WHITE)
          // Stroke width is given in dp and converted to pixels
          strokeWidth = getInt(StyleableIds.PercentProgressView_pap_strokeWidth, 2) * context.resources.displayMetrics.density
        }
        animator?.run {
          interpolator = DecelerateInterpolator()
          addUpdateListener(ProgressUpdateListener())
          duration = getInt(StyleableIds.PercentProgressView_pap_animationDurationInMs, 300).toLong()
        }
      } finally {
        // The typed array is recycled in finally, so it is released even if a lookup throws.
        recycle()
      }
    }
  }

  fun animateToProgress(toProgress: Int) {
    // Progress only moves forward, and only while the view is visible. For example, at 40 a call
    // with 30 or 40 is ignored.
    if (visibility == View.VISIBLE && toProgress > progress) {
      // Starting from the current value lets a call made mid-animation carry on from where the arc
      // is.
      animator?.setIntValues(progress, toProgress)
      animator?.start()
    }
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    // The arc starts at the top of the circle
    canvas.drawArc(arcBounds, -90f, DEGREES_IN_FULL_CIRCLE * progress / 100, false, paint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    val x = measuredWidth.shr(1)
    val y = measuredHeight.shr(1)
    // The radius comes from the width alone. Subtracting the whole stroke width keeps the stroke
    // inside the view: width 100 and stroke 4 give radius 48 and bounds 2 to 98.
    val radius = (measuredWidth - paint.strokeWidth) / 2
    arcBounds.set(measuredWidth.div(2) - radius,
      y - radius,
      x + radius,
      y + radius)
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility != View.VISIBLE) {
      // Reset so the arc starts empty when the view is shown again.
      progress = 0
      animator?.cancel()
    }
  }

  companion object {
    private const val DEGREES_IN_FULL_CIRCLE = 360f
  }

  inner class ProgressUpdateListener : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
      progress = animation.animatedValue as Int
      invalidate()
    }
  }
}
