/*
 * Cross-fades a start button and a loading spinner from one animator. The button and its
 * background take the animated alpha and the spinner takes its complement, so 0.25 gives 0.25 and
 * 0.75.
 */
package app.lens

import android.animation.ValueAnimator
import com.belrorix.lenses.camera.startbutton.DefaultStartButtonView
import com.belrorix.ui.view.PausableLoadingSpinnerView

class StartButtonSpinnerFadeListener(
    public val startButtonView: DefaultStartButtonView,
    public val spinner: PausableLoadingSpinnerView
) :
    ValueAnimator.AnimatorUpdateListener {
    public override fun onAnimationUpdate(value: ValueAnimator) {
        val animatedValue = value.getAnimatedValue()
        // The animator must produce Float values; any other type throws ClassCastException.
        val alpha = animatedValue as Float
        DefaultStartButtonView.getButtonView(this.startButtonView).setAlpha(alpha)
        DefaultStartButtonView.getButtonBackground(this.startButtonView).setAlpha(alpha)
        this.spinner.setAlpha(1.0F - alpha)
    }
}
