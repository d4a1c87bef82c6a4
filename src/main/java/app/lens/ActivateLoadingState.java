/*
 * Loading-state value whose constructor discards its message argument, so toString always prints a
 * null message and hashCode always returns 0.
 */
package app.lens;

public final class ActivateLoadingState extends AbstractBaseState2 {

    public ActivateLoadingState(String loadingStatusMessage) {
        super(null);
    }

    @Override public boolean equals(Object id) {
        if (this != id) {
            if (id instanceof ActivateLoadingState) {
                // Neither instance stores a message, so another ActivateLoadingState is compared
                // on two nulls.
                return Preconditions6.equal(null, null);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        return 0;
    }

    @Override public String toString() {
        return "Activate(loadingStatusMessage=" + null + ")";
    }
}
