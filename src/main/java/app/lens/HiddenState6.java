package app.lens;

import android.animation.Animator;

public final class HiddenState6 extends AnimatorState {

    public final Animator animator;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof HiddenState6) && Preconditions6.areEqual(this.animator, ((HiddenState6) other).animator);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Animator animator = this.animator;
        if (animator != null) {
            return animator.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Hidden(animator=" + this.animator + ")";
    }

    public HiddenState6(Animator animator) {
        super(null);
        this.animator = animator;
    }

    @Override
    public Animator getAnimator() {
        return this.animator;
    }
}
