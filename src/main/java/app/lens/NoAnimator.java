package app.lens;

import android.animation.Animator;

public final class NoAnimator implements AnimatorProvider {
    public static final NoAnimator INSTANCE = new NoAnimator();

    @Override
    public final Animator createAnimator() {
        return null;
    }
}
