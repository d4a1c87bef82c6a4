package app.lens;

public final class WithLensById extends BaseState2 {
    public final LensId collectionId;
    public final LensId lensId;

    public WithLensById(LensId collectionId, LensId lensId) {
        super(null);
        Preconditions6.checkParameter(collectionId, "collectionId");
        Preconditions6.checkParameter(lensId, "lensId");
        this.collectionId = collectionId;
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }

        WithLensById other;
        if (arg instanceof WithLensById) {
            other = (WithLensById) arg;
            if (Preconditions6.areEqual(this.collectionId, other.collectionId) && Preconditions6.areEqual(this.lensId, other.lensId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "WithLensById(collectionId=" + collectionId + ", lensId=" + lensId + ")";
    }

    @Override
    public int hashCode() {
        LensId collectionIdId = this.collectionId;
        int result = (collectionIdId != null ? collectionIdId.hashCode() : 0) * 31;
        LensId lensIdId = this.lensId;
        result += (lensIdId != null ? lensIdId.hashCode() : 0);
        return result;
    }

}
