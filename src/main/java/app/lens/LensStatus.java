/*
 * Value type pairing a lens id with a seen flag and a position. Equality and hashing cover all
 * three fields, so two statuses match only when id, flag and position all agree.
 */
package app.lens;

public final class LensStatus {
    public final String lensId;
    public final boolean seen;
    public final int position;

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a LensStatus,
        // and all three fields are compared in turn.
        if (this != other) {
            if (other instanceof LensStatus) {
                LensStatus lensStatus = (LensStatus) other;
                if (Preconditions6.areEqual(this.lensId, lensStatus.lensId)) {
                    if (seen == lensStatus.seen) {
                        if (position == lensStatus.position) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.lensId;
        // The hash is (id hash * 31 + (seen ? 1 : 0)) * 31 + position. For example, id "a" (hash
        // 97), seen true and position 2 give (3007 + 1) * 31 + 2 = 93250.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        boolean z = this.seen;
        if (z) {
            z = true;
        }
        return ((hashCode + (z ? 1 : 0)) * 31) + this.position;
    }

    @Override
    public String toString() {
        return "LensStatus(id=" + this.lensId + ", seen=" + this.seen + ", position=" + this.position + ")";
    }


    public LensStatus(String id, boolean seen, int position) {
        // The id is checked before it is stored; the flag and position are primitives and need no
        // check.
        Preconditions6.checkNotNull(id, "id");
        this.lensId = id;
        this.seen = seen;
        this.position = position;
    }
}
