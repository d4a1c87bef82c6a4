package app.lens;

import android.animation.Animator;

import com.belrorix.lenses.camera.hint.DefaultHintView;

public final class HiddenHintState extends DefaultHintView.a_2 {

    public final Animator animator;

    @Override
    public Animator a() {
        return animator;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HiddenHintState) {
                HiddenHintState other = (HiddenHintState) obj;
                if (Preconditions6.equal(animator, other.animator)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Animator animator = this.animator;
        return animator != null ? animator.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Hidden(animator=" + animator + ")";
    }

    public HiddenHintState(Animator animator, int mask, ViewBuilderMarker marker) {
        this(null);
    }

    public HiddenHintState(Animator animator) {
        super(null);
        this.animator = animator;
    }
}
