/*
 * Value-style view state recording whether hiding is animated; equality, hashing and text all
 * derive from that single flag.
 */
package app.lens;

public final class HiddenState extends ViewState {
    public final boolean animated;

    public final String toString() {
        return "Hidden(animated=" + this.animated + ")";
    }

    public final int hashCode() {
        // The hash is 1 when animated and 0 otherwise, which matches equals comparing only the
        // flag.
        int value = this.animated ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HiddenState)) {
                return false;
            }
            if (!(this.animated == ((HiddenState) obj).animated)) {
                return false;
            }
        }
        return true;
    }

    public HiddenState(boolean animated) {
        super(null);
        this.animated = animated;
    }
}
