/*
 * Idle event that carries a required tag; two instances are equal exactly when their tags are
 * equal, and each hashes to its tag's hash.
 */
package app.lens;

import com.belrorix.camerakit.internal.Tag;

public final class IdleState19 extends BaseEvent {
    public final Tag tag;

    public IdleState19(Tag tag) {
        super(null);
        Preconditions6.checkParameterNotNull(tag, "tag");
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof IdleState19) && Preconditions6.areEqual(this.tag, ((IdleState19) other).tag);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Tag tag = this.tag;
        // The null branch gives 0, although the constructor rejects a null tag.
        return tag != null ? tag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Idle(tag=" + this.tag + ")";
    }
}
