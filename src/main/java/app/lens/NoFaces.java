/*
 * Route resolver value that holds a lens id and reports EmptyViewState.EMPTY as its state.
 * Equality, hash and string form use only lensId, so the state never tells two instances apart.
 */
package app.lens;

public final class NoFaces extends BaseRouteResolver {

    public final LensId lensId;
    public final SelectionState state;

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NoFaces) {
                NoFaces that = (NoFaces) other;
                if (Preconditions6.f(lensId, that.lensId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        LensId id = lensId;
        return id != null ? id.hashCode() : 0;
    }

    public String toString() {
        return "NoFaces(lensId=" + lensId + ")";
    }

    public NoFaces(LensId lensId) {
        super(null);
        Preconditions6.i(lensId, "lensId");
        this.lensId = lensId;
        // The state is fixed here instead of being taken as an argument, so getState returns the
        // same EMPTY for every instance.
        state = EmptyViewState.EMPTY;
    }

    @Override
    public SelectionState getState() {
        return state;
    }
}
