/*
 * State value carrying a required list of content previews. Equality, hash and string form all
 * derive from that one list.
 */
package app.lens;

import java.util.List;

public final class ActivatedState extends BaseHandle {

    public final List<UriProvider> contentPreviews;

    public ActivatedState(List<? extends UriProvider> contentPreviews) {
        super(null);
        Preconditions6.checkNotNull(contentPreviews, "contentPreviews");
        // The caller's list is kept as passed, not copied, and is cast from the wildcard type to
        // List<UriProvider>.
        this.contentPreviews = (List<UriProvider>)contentPreviews;
    }

    @Override
    public boolean equals(Object id) {
        if (this != id) {
            if (id instanceof ActivatedState) {
                ActivatedState activatedstate = (ActivatedState) id;
                return Preconditions6.equal(contentPreviews, activatedstate.contentPreviews);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<UriProvider> list = contentPreviews;
        int s = 0;
        if (list != null) {
            // Delegates to the list's own hash, so states holding equal lists hash alike, as
            // equals requires.
            s = list.hashCode();
        }
        return s;
    }

    @Override
    public String toString() {
        return "Activated(contentPreviews=" + contentPreviews + ")";
    }
}
