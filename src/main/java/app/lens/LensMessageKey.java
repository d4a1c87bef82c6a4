/*
 * Notice value keyed by a lens id and an int stringId. Two notices are equal only when both fields
 * match, and the hash and text form use the same two fields.
 */
package app.lens;

import java.util.Objects;

public final class LensMessageKey extends LensNotice {
    public final LensId lensId;
    public final int stringId;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LensMessageKey) {
                LensMessageKey other = (LensMessageKey) o;
                if (Objects.equals(lensId, other.lensId) && stringId == other.stringId) {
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
        // Example: a null lensId with stringId 7 hashes to 0*31+7 = 7, the same as any other equal
        // key.
        return (lensId != null ? lensId.hashCode() : 0) * 31 + stringId;
    }

    @Override
    public String toString() {
        return "Message(lensId=" + lensId + ", stringId=" + stringId + ")";
    }

    public LensMessageKey(LensId lensId, int stringId) {
        super(null);
        this.lensId = lensId;
        this.stringId = stringId;
    }
}
