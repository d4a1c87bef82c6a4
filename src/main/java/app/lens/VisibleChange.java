/*
 * Value object pairing a subview with the animator that shows it; equality, hashing and toString
 * use only these two fields.
 */
package app.lens;

import android.animation.Animator;

/**
 * Visible state of a subview.
 */
public final class VisibleChange extends AbstractDisposableBase {
    public final ViewBinder2<?> subview;
    public final Animator animator;

    public VisibleChange(ViewBinder2<?> subview, Animator animator) {
        super(null);
        Preconditions6.checkNotNull(subview, "subview");
        this.subview = subview;
        this.animator = animator;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VisibleChange) {
                VisibleChange other = (VisibleChange) o;
                // Both fields must match, so a VisibleChange with a different animator for the
                // same subview is not equal.
                if (Preconditions6.areEqual(subview, other.subview) && Preconditions6.areEqual(animator, other.animator)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a subview hash of 2 and an animator hash of 5 give 2*31+5 = 67; a null animator
        // adds 0.
        int result = (subview != null ? subview.hashCode() : 0) * 31;
        return result + (animator != null ? animator.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Visible(subview=" + subview + ", animator=" + animator + ")";
    }

    @Override
    public Animator getAnimator() {
        return animator;
    }
}
