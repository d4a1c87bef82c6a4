/*
 * Animator listener that hides the loading spinner when an animation ends. If the animation is
 * cancelled, it removes all listeners from the held animator. The start button view passed to the
 * constructor is not stored.
 */
package app.lens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrorix.lenses.camera.startbutton.DefaultStartButtonView;
import com.belrorix.ui.view.PausableLoadingSpinnerView;

public final class SpinnerHidingListener extends AnimatorListenerAdapter {

    public final Animator animator;
    public final PausableLoadingSpinnerView spinner;

    public SpinnerHidingListener(Animator animator, DefaultStartButtonView defaultStartButtonView, PausableLoadingSpinnerView pausableLoadingSpinnerView) {
        this.animator = animator;
        this.spinner = pausableLoadingSpinnerView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Acts on the animator captured at construction, not on the one passed in, and removes
        // this listener along with the others.
        this.animator.removeAllListeners();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Preconditions6.checkParameterNotNull(animator, "animation");
        PausableLoadingSpinnerView pausableLoadingSpinnerView = this.spinner;
        Preconditions6.checkExpressionNotNull(pausableLoadingSpinnerView, "spinner");
        // 8 is View.GONE, so the spinner also stops taking layout space.
        pausableLoadingSpinnerView.setVisibility(8);
    }
}
