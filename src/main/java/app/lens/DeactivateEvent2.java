/*
 * A value event carrying a non-null tag. Two events are equal when their tags are equal, hashCode
 * hashes the tag to match, and toString prints Deactivate(tag=...).
 */
package app.lens;

public final class DeactivateEvent2 extends BaseComponent5 {

    public final String tag;

    public DeactivateEvent2(String tag) {
        // null goes to the superclass constructor before the tag check runs, so super runs even
        // when tag is null.
        super(null);
        Preconditions6.checkNotNull(tag, "tag");
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeactivateEvent2) {
                DeactivateEvent2 deactivateEvent = (DeactivateEvent2) obj;
                if (Preconditions6.areEqual(this.tag, deactivateEvent.tag)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return tag != null ? tag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Deactivate(tag=" + tag + ")";
    }
}
