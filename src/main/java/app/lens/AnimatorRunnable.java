/*
 * When run, builds a VisibleChange from the stored subview and the Animator read from the lazy
 * value at that moment, and sets it as the container's state.
 */
package app.lens;

import android.animation.Animator;

public final class AnimatorRunnable implements Runnable {
    public final SubviewContainer target;
    public final ViewBinder2 subview;
    public final LazyValue animatorLazy;

    public AnimatorRunnable(SubviewContainer container, ViewBinder2 layout, LazyValue lazyValue, LiveValue liveData) {
        this.target = container;
        this.subview = layout;
        this.animatorLazy = lazyValue;
    }

    @Override
    public final void run() {
        this.target.setState(new VisibleChange(this.subview, (Animator) this.animatorLazy.getValue()));
    }
}
