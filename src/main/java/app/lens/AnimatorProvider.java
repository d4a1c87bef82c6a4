package app.lens;

import android.animation.Animator;

public interface AnimatorProvider {

    Animator createAnimator();
}
