/*
 * Button that scales itself up on touch down and back to normal size on release or cancel, and
 * leaves click handling to the superclass. Both directions go through animateScale, which runs a
 * ViewPropertyAnimator on both axes.
 */
package com.britebex.app.zenbelor.topic.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator

class AnimateClickFab(context: Context, attrs: AttributeSet) :
  androidx.appcompat.widget.l_2(context, attrs) {

  private fun animatePress() {
    // Grows to 120% over 300 ms. Overshoot tension 3 makes it briefly pass 1.2 before settling.
    animateScale(1.2f, ANIMATION_DURATION_PRESS, OvershootInterpolator(3f))
  }

  private fun animateRelease() {
    animateScale(1f, ANIMATION_DURATION_RELEASE, DecelerateInterpolator())
  }

  private fun animateScale(
    scale: Float,
    duration: Long,
    interpolator: Interpolator,
    startDelay: Long = 0,
    action: () -> Unit = NoOpAction()
  ) {
    // withLayer renders through a hardware layer while animating. A new animate() call on the same
    // properties cancels the one still running, so a quick release takes over from the press.
    animate().withLayer()
        .scaleX(scale)
        .scaleY(scale)
        .setDuration(duration)
        .setInterpolator(interpolator)
        .setStartDelay(startDelay)
        .withEndAction(ActionRunnable(action))
        .start()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> animatePress()
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateRelease()
    }
    // Returns the superclass result, so the animation never consumes or blocks clicks.
    return super.onTouchEvent(event)
  }

  private class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action()
  }

  private class NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */
    }
  }
}

private const val ANIMATION_DURATION_PRESS = 300L
private const val ANIMATION_DURATION_RELEASE = 300L
