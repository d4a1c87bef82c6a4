/*
 * Drives a PercentProgressView between two looping rotations. showSpinning starts an indefinite
 * spinner that restarts the percent and sweeps with ease-in-out. setProgress switches to a steady
 * linear spin and animates the percent value. state records which mode is running, so repeated
 * calls in the same mode do not rebuild the animation.
 */
package app.lens;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.belrorix.lenses.common.PercentProgressView;

/*
 * Shows two kinds of loading spinner:
 * indefinite (unknown progress) and progress-based.
 */
public final class ProgressSpinner {

    public final PercentProgressView progressView;

    public com.belrorix.camerakit.internal.LoadingStatus state;

    public final void showSpinning() {
        com.belrorix.camerakit.internal.LoadingStatus it = this.state;
        com.belrorix.camerakit.internal.LoadingStatus next = com.belrorix.camerakit.internal.LoadingStatus.WAITING;
        // While already WAITING, nothing is reset, so repeated calls leave the running spin alone.
        if (it != next) {
            PercentProgressView view = this.progressView;
            view.setVisibility(View.VISIBLE);
            // Sets the percent to 0 and cancels any running progress animator, so the view
            // animates from 0 toward 1 instead of from earlier progress.
            view.progress = 0;
            ValueAnimator animator = view.animator;
            if (animator != null) {
                animator.cancel();
            }

            view.animateToProgress(1);
            view.clearAnimation();
            view = this.progressView;
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            Preconditions6.checkNotNullParameter(interpolator, "interpolator");
            // Rotates from -45 to 675 degrees, a 720-degree sweep around the view centre (1 is
            // RELATIVE_TO_SELF). It lasts 2000 ms after a 500 ms offset and repeats without end
            // (-1 is INFINITE).
            RotateAnimation animation = new RotateAnimation(-45.0F, 675.0F, 1, 0.5F, 1, 0.5F);
            animation.setDuration(2000L);
            animation.setInterpolator(interpolator);
            animation.setStartOffset(500L);
            animation.setRepeatCount(-1);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            this.state = next;
        }
    }

    public final void setProgress(float progress) {
        com.belrorix.camerakit.internal.LoadingStatus it = this.state;
        com.belrorix.camerakit.internal.LoadingStatus next = com.belrorix.camerakit.internal.LoadingStatus.PROGRESS;
        if (it != next) {
            PercentProgressView view = this.progressView;
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            // The spin begins at the view's current rotation property and turns 360 degrees every
            // 1000 ms, at a linear pace, repeating.
            float rotation = view.getRotation();
            LinearInterpolator interpolator = new LinearInterpolator();
            Preconditions6.checkNotNullParameter(interpolator, "interpolator");
            RotateAnimation animation = new RotateAnimation(rotation + 0.0F, rotation + 360.0F, 1, 0.5F, 1, 0.5F);
            animation.setDuration(1000L);
            animation.setInterpolator(interpolator);
            animation.setRepeatCount(-1);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            this.state = next;
        }

        // A negative progress only switches the mode and leaves the percent unchanged. Fractions
        // are truncated, so 0.257 becomes 25.
        if (progress >= 0.0F) {
            this.progressView.animateToProgress((int) (progress * 100));
        }
    }

    public ProgressSpinner(PercentProgressView progressView) {
        super();
        Preconditions6.checkNotNullParameter(progressView, "progressView");
        this.progressView = progressView;
        // UNDEFINED matches neither WAITING nor PROGRESS, so the first call of either method sets
        // up its animation.
        this.state = com.belrorix.camerakit.internal.LoadingStatus.UNDEFINED;
    }
}
