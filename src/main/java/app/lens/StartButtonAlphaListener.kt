/*
 * Cross-fades the start button into a loading spinner while an animation runs. The animated value
 * must be a Float: it becomes the spinner's alpha, and the label and shadow get one minus it, e.g.
 * 0.25 gives 0.75.
 */
package app.lens

import android.animation.ValueAnimator
import com.belrorix.lenses.camera.startbutton.DefaultStartButtonView
import com.belrorix.ui.view.PausableLoadingSpinnerView

class StartButtonAlphaListener constructor(
    val startButton: DefaultStartButtonView, val spinner: PausableLoadingSpinnerView)
    : ValueAnimator.AnimatorUpdateListener {
  @Override
  override fun onAnimationUpdate(animator: ValueAnimator) {
    val fraction = animator.getAnimatedValue() as Float
    DefaultStartButtonView.getLabelView(startButton).setAlpha(1 - fraction)
    DefaultStartButtonView.getShadowView(startButton).setAlpha(1 - fraction)
    spinner.setAlpha(fraction)
  }
}
