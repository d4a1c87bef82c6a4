/*
 * Kotlin extensions over Android views and animators that wrap view animations,
 * ViewPropertyAnimator calls and ValueAnimator-driven resizing in short calls with lambda
 * callbacks. Callers pass lambdas, and the private listener objects call them. Several helpers
 * return the ViewPropertyAnimator so callers can chain further settings on it. resize relies on
 * applyResize, which sets the layout params on each animation frame and requests a new layout.
 */
package com.zenbelor.camera.commonktx.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar

fun ProgressBar.setProgressAnimated(progress: Int) {
  // Animated progress exists only from API 24. Older devices set the value directly.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    setProgress(progress, true)
  } else {
    setProgress(progress)
  }
}

/**
 * Clear the animation and start it again
 *
 * @param animationRes the animation resource
 * @param onAnimationStart additional actions to provide on animation start
 * @param onAnimationEnd additional actions to provide on animation end
 * @param onAnimationRepeat additional actions to provide on animation repeat
 */
fun View.clearAndStartAnimation(
    animationRes: Int,
    onAnimationStart: (animation: Animation?) -> Unit = {},
    onAnimationEnd: (animation: Animation?) -> Unit = {},
    onAnimationRepeat: (animation: Animation?) -> Unit = {}
) {
  // Clearing first stops any running animation before the new one starts.
  clearAnimation()

  // The resource is loaded again on each call, so listeners from an earlier call are not carried
  // over.
  val animation = AnimationUtils.loadAnimation(context, animationRes)

  animation.setAnimationListeners(onAnimationStart, onAnimationEnd, onAnimationRepeat)

  startAnimation(animation)
}

/**
 * Binds a [ValueAnimator] to orchestrate the height change of this view for an animated resizing
 * of the [View.layoutParams] [ViewGroup.LayoutParams] instance of a [View], using the supplied
 * duration for the animation length. Requires a specific height be set
 * in case animated resizing is desired.
 *
 * @param duration the duration of the height-adjustment animation
 * @param onAnimationStart an optional action to complete on animation start; defaults to a no-op.
 * @param onAnimationEnd an optional action to complete on animation end; defaults to a no-op.
 */
fun View.resize(
    duration: Long,
    height: Int,
    width: Int,
    onAnimationStart: () -> Unit = {},
    onAnimationEnd: () -> Unit = {}
) {
  // The start size is taken from the measured size before the layout params are changed to the
  // target.
  measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  val startHeight = measuredHeight
  val startWidth = measuredWidth
  // Set the end-state's size to the requested height and width
  layoutParams.height = height
  layoutParams.width = width
  // applyResize reads only animatedFraction, so the int range given here does not affect the size.
  val heightAnimator = ValueAnimator.ofInt(measuredHeight, startHeight)
  heightAnimator.interpolator = AccelerateInterpolator()
  heightAnimator.duration = duration
  heightAnimator.addUpdateListener { animation ->
    applyResize(startHeight, height, startWidth, width, animation)
  }
  heightAnimator.addListener(object : AnimatorListenerAdapter() {
    // The super call comes first, then the caller's action.
    override fun onAnimationStart(animation: Animator) {
      super.onAnimationStart(animation)
      onAnimationStart()
    }
  })
  heightAnimator.addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      // Allow our end state layout param to be whatever we want it to be on animation completion.
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      onAnimationEnd()
    }
  })
  heightAnimator.start()
}

/**
 * One fraction drives both dimensions, so height and width change in step. requestLayout is needed
 * because changing layoutParams alone does not relayout the view.
 */
private fun View.applyResize(
    startHeight: Int,
    endHeight: Int,
    startWidth: Int,
    endWidth: Int,
    animation: ValueAnimator
) {
  layoutParams.height = ((startHeight - endHeight) * animation.animatedFraction + endHeight).toInt()
  layoutParams.width = ((startWidth - endWidth) * animation.animatedFraction + endWidth).toInt()
  requestLayout()
}

/**
 * Animates the rotationX property of this view.
 *
 * @param rotation to target final property value of the rotation
 */
fun View.animateRotationX(rotation: Float, startDelay: Long = 0, duration: Long = 0) {
  // ViewPropertyAnimator starts by itself on the next frame. With the default duration of 0, the
  // view moves straight to the target rotation.
  animate()
      .setInterpolator(AccelerateInterpolator())
      .setStartDelay(startDelay)
      .setDuration(duration)
      .rotationX(rotation)
}

/**
 * Animates the rotationY property of this view.
 *
 * @param rotation to target final property value of the rotation
 */
fun View.animateRotationY(rotation: Float, startDelay: Long = 0, duration: Long = 0) {
  animate()
      .setInterpolator(AccelerateInterpolator())
      .setStartDelay(startDelay)
      .setDuration(duration)
      .rotationY(rotation)
}

/**
 * A view Animation holds a single listener, so this replaces any listener set before.
 */
fun Animation.setAnimationListeners(
    onAnimationStart: (animation: Animation?) -> Unit = {},
    onAnimationEnd: (animation: Animation?) -> Unit = {},
    onAnimationRepeat: (animation: Animation?) -> Unit = {}
) = setAnimationListener(object : Animation.AnimationListener {
  override fun onAnimationRepeat(animation: Animation?) {
    onAnimationRepeat(animation)
  }

  override fun onAnimationEnd(animation: Animation?) {
    onAnimationEnd(animation)
  }

  override fun onAnimationStart(animation: Animation?) {
    onAnimationStart(animation)
  }
})

/**
 * Animate the scale of a [View].
 *
 * @param toScale the value to animate to for both the X and Y axis.
 * @return the underlying [ViewPropertyAnimator] to enable nesting of call chains.
 */
fun View.animateScale(toScale: Float): ViewPropertyAnimator {
  clearAnimation()
  // The animator starts on its own, and the caller can still chain duration or listeners onto it
  // before the next frame.
  return animate().scaleXY(toScale)
}

/**
 * Sets the scalar to a given value for both the X and Y axis.
 *
 * @param scale the value to set the scale to for both the X and Y axis.
 * @return the underlying [ViewPropertyAnimator] to enable nesting of call chains.
 */
fun ViewPropertyAnimator.scaleXY(scale: Float) =
    scaleX(scale)
        .scaleY(scale)

/**
 * Listen for animation events.
 */
fun ViewPropertyAnimator.listen(
    onAnimationStart: () -> Unit = {},
    onAnimationEnd: () -> Unit = {},
    onAnimationCancel: () -> Unit = {},
    onAnimationRepeat: () -> Unit = {}
) = setListener(object : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) = onAnimationStart()

  override fun onAnimationEnd(animation: Animator) = onAnimationEnd()

  override fun onAnimationCancel(animation: Animator) = onAnimationCancel()

  override fun onAnimationRepeat(animation: Animator) = onAnimationRepeat()
})
