/*
 * Value event for an activated lens. Equality, hash and text form all depend only on lensId, so
 * two instances with equal ids are interchangeable.
 */
package app.lens;

import java.util.Objects;

public final class ActivatedState extends LensActivationEvent {
    public final LensId lensId;

    public ActivatedState(LensId lensId) {
        super(null);
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActivatedState) {
                ActivatedState other = (ActivatedState) o;
                if (Objects.equals(lensId, other.lensId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        // A null lensId is allowed. It hashes to 0, which matches equals, since Objects.equals
        // treats two nulls as equal.
        return lensId != null ? lensId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Activated(lensId=" + lensId + ")";
    }
}
