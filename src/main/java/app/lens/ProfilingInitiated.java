/*
 * Value event holding an OriginType named lensId that the constructor requires to be non-null.
 * Equality, hash and string form all depend on that one field.
 */
package app.lens;

public final class ProfilingInitiated extends EmptyBase2 {
    public final OriginType lensId;

    public ProfilingInitiated(OriginType originType) {
        super(null);
        Preconditions6.checkNotNullParameter(originType, "lensId");
        this.lensId = originType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another ProfilingInitiated whose lensId matches under areEqual.
            if (!(obj instanceof ProfilingInitiated) || !Preconditions6.areEqual(this.lensId, ((ProfilingInitiated) obj).lensId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        OriginType originType = this.lensId;
        // The hash is the lensId's own hash, or 0 when it is null.
        if (originType != null) {
            return originType.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ProfilingInitiated(lensId=" + this.lensId + ")";
    }
}
