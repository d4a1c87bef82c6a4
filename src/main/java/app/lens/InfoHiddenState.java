/*
 * Immutable view state holding the parent view's insets. Update builds a new state only when the
 * insets change; an equal rectangle keeps the same instance.
 */
package app.lens;

public final class InfoHiddenState extends ViewStateBase {

    public final Rectangle parentViewInsets;

    public InfoHiddenState(Rectangle parentViewInsets) {
        super(null);
        Preconditions6.checkNotNull(parentViewInsets, "parentViewInsets");
        this.parentViewInsets = parentViewInsets;
    }

    @Override
    public Object update(Object obj) {
        Rectangle value = (Rectangle) obj;
        Preconditions6.checkNotNull(value, "value");
        // XOR with true negates the equality test. For example, current insets (0,0,0,0) updated
        // with (0,24,0,0) build a new state, while (0,0,0,0) again returns this.
        if (Preconditions6.areEqual(this.parentViewInsets, value) ^ true) {
            Preconditions6.checkNotNull(value, "parentViewInsets");
            return new InfoHiddenState(value);
        }
        return this;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Equality rests only on the insets, which matches hashCode.
            return (obj instanceof InfoHiddenState) && Preconditions6.areEqual(this.parentViewInsets, ((InfoHiddenState) obj).parentViewInsets);
        }
        return true;
    }

    public int hashCode() {
        Rectangle insets = this.parentViewInsets;
        if (insets != null) {
            // The hash is the rectangle's own hash, and 0 stands for a null rectangle.
            return insets.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "InfoHidden(parentViewInsets=" + this.parentViewInsets + ")";
    }
}
