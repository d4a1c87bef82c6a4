/*
 * Immutable event carrying a required list of lens collection statuses. Equality and hashing
 * depend only on that list.
 */
package app.lens;

import java.util.List;

public final class AvailableLensCollectionsUpdated extends AbstractConfigBase {

    public final List<LensCollectionStatus> availableLensCollections;

    public AvailableLensCollectionsUpdated(List<LensCollectionStatus> list) {
        super(null);
        Preconditions6.checkNotNull(list, "availableLensCollections");
        this.availableLensCollections = list;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two events are equal when their lists are equal; the list's own equals decides how
            // elements compare.
            return (obj instanceof AvailableLensCollectionsUpdated) && Preconditions6.areEqual(this.availableLensCollections, ((AvailableLensCollectionsUpdated) obj).availableLensCollections);
        }
        return true;
    }

    public int hashCode() {
        List<LensCollectionStatus> list = this.availableLensCollections;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        // The text starts with OnAvailableLensCollectionsUpdated rather than the class name.
        return "OnAvailableLensCollectionsUpdated(availableLensCollections=" + this.availableLensCollections + ")";
    }
}
