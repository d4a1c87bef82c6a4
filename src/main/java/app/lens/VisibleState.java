/*
 * Value-style view state carrying the visible lens's RequestConfig. The lens must be non-null and
 * alone decides equality, hashing and text.
 */
package app.lens;

public final class VisibleState extends ContextBase5 {

    public final RequestConfig lens;

    @Override
    public final String toString() {
        return "Visible(lens=" + this.lens + ")";
    }

    @Override
    public final int hashCode() {
        RequestConfig lens = this.lens;
        // The hash is exactly the lens hash, so equal lenses give equal states with equal hashes.
        return lens != null ? lens.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof VisibleState))
                return false;
            VisibleState receiver = (VisibleState) o;
            if (!Preconditions6.areEqual(lens, receiver.lens))
                return false;
        }
        return true;
    }

    public VisibleState(RequestConfig lens) {
        super(null);
        Preconditions6.checkParameterNotNull(lens, "lens");
        this.lens = lens;
    }
}
