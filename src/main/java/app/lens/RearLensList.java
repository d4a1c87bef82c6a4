/*
 * Value wrapper around a list of RequestConfig items. It passes the same list to its base class
 * and returns it from createItems, and its equality and hash both delegate to that list.
 */
package app.lens;

import java.util.List;

public final class RearLensList extends AbstractItemSet {

    public final List<RequestConfig> lenses;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RearLensList) {
                RearLensList that = (RearLensList)other;
                // Two instances are equal when their lists compare equal, so the order and
                // duplicates of elements both count.
                if (Preconditions.areEqual(this.lenses, that.lenses)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<RequestConfig> lenses = this.lenses;
        return lenses != null ? lenses.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The string form begins with Rear rather than the class name.
        return "Rear(lenses=" + this.lenses + ")";
    }

    public RearLensList(List<RequestConfig> lenses) {
        // The base class receives the list before the null check runs, because super must come
        // first.
        super(lenses, null);
        Preconditions.checkParameterIsNotNull(lenses, "lenses");
        this.lenses = lenses;
    }

    @Override
    public List<RequestConfig> createItems() {
        // Returns the stored list itself, so later changes to that list show through.
        return this.lenses;
    }
}
