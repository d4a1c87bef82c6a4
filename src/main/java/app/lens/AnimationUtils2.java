package app.lens;

import android.animation.ValueAnimator;
import android.view.View;

public abstract class AnimationUtils2 {
   public static final ValueAnimator createFloatAnimator(float from, float to, View... views) {
      Preconditions6.checkNotNullParameter(views, "views");
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
      Preconditions6.checkNotNullExpressionValue(animator, "ValueAnimator.ofFloat(from, to)");
      animator.addUpdateListener(new ViewsUpdateListener(views));
      return animator;
   }
}
