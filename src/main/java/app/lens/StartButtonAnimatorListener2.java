package app.lens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrorix.lenses.camera.startbutton.DefaultStartButtonView;
import com.belrorix.ui.view.PausableLoadingSpinnerView;

import app.lens.ol5;

public final class StartButtonAnimatorListener2 extends AnimatorListenerAdapter {
    public final Animator animator;
    public final DefaultStartButtonView startButtonView;

    public StartButtonAnimatorListener2(Animator animator, DefaultStartButtonView startButtonView, PausableLoadingSpinnerView pausableLoadingSpinnerView) {
        this.animator = animator;
        this.startButtonView = startButtonView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.removeAllListeners();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ol5.i(animator, "animation");
        DefaultStartButtonView.getSpinnerView(this.startButtonView).setVisibility(8);
        DefaultStartButtonView.getContentView(this.startButtonView).setVisibility(8);
    }
}
