/*
 * On each frame of a value animator, copies its Float value into the border view's q and
 * invalidates the view so it redraws.
 */
package app.lens

import android.animation.ValueAnimator
import com.belrorix.lenses.camera.cta.RainbowBorderView

class RainbowBorderAnimationListener(
    val animator: ValueAnimator,
    val borderView: RainbowBorderView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Reads the stored animator, not the parameter, and its value must be a Float.
        val value = this.animator.animatedValue as Float
        val view = this.borderView
        view.q = value
        view.invalidate()
    }
}
