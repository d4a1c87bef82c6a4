package app.lens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrorix.lenses.camera.startbutton.DefaultStartButtonView;

public final class StartButtonAnimatorListener extends AnimatorListenerAdapter {

  public final Animator animator;
  public final DefaultStartButtonView startButton;

  public StartButtonAnimatorListener(Animator animator, DefaultStartButtonView startButton) {
    this.animator = animator;
    this.startButton = startButton;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    this.animator.removeAllListeners();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    Preconditions6.checkNotNullParameter(animation, "animation");
    startButton.setVisibility(8);
  }
}
