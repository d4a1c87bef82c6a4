/*
 * Builds the entrance animation for the container's parent view. It is a set that scales X and Y
 * from 0.75 up to 1.04, back to 0.98 and settles at 1.0 over 336 ms, while alpha fades from 0 to 1
 * in 167 ms. It returns null when the container's state is not a HiddenState6, so callers must
 * handle a null result. All three animators share the container's interpolator and start together.
 */
package com.belrorix.camerakit.internal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import app.lens.HiddenState6;
import app.lens.ProviderFunction;
import app.lens.SubviewContainer;

public final class ScaleInAnimatorFactory extends Lambda implements ProviderFunction {
    public final SubviewContainer animationState;

    public ScaleInAnimatorFactory(SubviewContainer animationState) {
        super(0);
        this.animationState = animationState;
    }

    @Override
    public Object invoke() {
        SubviewContainer container = this.animationState;
        AnimatorSet animatorSet = null;
        // Any state other than HiddenState6, including null, leaves hiddenState6 null and skips
        // building the animation.
        HiddenState6 hiddenState6 = (HiddenState6) (!(container.state instanceof HiddenState6) ? null : container.state);
        if (hiddenState6 != null) {
            ViewGroup view = container.parent;
            // The pivot is the horizontal centre and the bottom edge, so the view grows upward
            // from its base. For example, a 200×100 view pivots at (100, 100).
            view.setPivotX(((float) view.getWidth()) / 2.0f);
            view.setPivotY((float) view.getHeight());
            // The keyframes overshoot to 1.04 and dip to 0.98 before resting at 1.0. The scaleY
            // animator uses the same values.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.75f, 1.04f, 0.98f, 1.0f});
            scaleXAnimator.setDuration(336);
            scaleXAnimator.setInterpolator(container.interpolator);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.75f, 1.04f, 0.98f, 1.0f});
            scaleYAnimator.setDuration(336);
            scaleYAnimator.setInterpolator(container.interpolator);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
            // The fade finishes at 167 ms, about half of the 336 ms scale, so the view is fully
            // opaque before the bounce settles.
            alphaAnimator.setDuration(167);
            alphaAnimator.setInterpolator(container.interpolator);
            AnimatorSet animationSet = new AnimatorSet();
            // Playing the animators together starts all three at once. The returned set has not
            // been started here.
            animationSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator, alphaAnimator});
            animatorSet = animationSet;
        }
        return animatorSet;
    }
}
