/*
 * Only the end callback is overridden, and it sets the view to GONE so the view also stops taking
 * layout space; every other callback keeps the adapter's empty default.
 */
package app.lens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrorix.lenses.camera.startbutton.ConnectedLensStartButtonView;

/**
 * Hides the start button view once the animation ends.
 */
public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {

  public final ConnectedLensStartButtonView view;

  public HideOnAnimationEndListener(ConnectedLensStartButtonView view) {
    super();
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    Preconditions6.checkNotNullParameter(animation, "animation");
    view.setVisibility(View.GONE);
  }
}
