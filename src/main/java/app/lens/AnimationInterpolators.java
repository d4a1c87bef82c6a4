package app.lens;

import android.view.animation.AccelerateInterpolator;

public abstract class AnimationInterpolators {
    public static final AccelerateInterpolator INTERPOLATOR = new AccelerateInterpolator();

}
