package app.lens;

public final class LensCollectionStatus {

    public final LensId lensCollectionId;
    public final LensId lensId;

    public LensCollectionStatus(LensId lensId, LensId lensCollectionId) {
        Preconditions6.checkNotNull(lensId, "lensId");
        Preconditions6.checkNotNull(lensCollectionId, "lensCollectionId");
        this.lensId = lensId;
        this.lensCollectionId = lensCollectionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof LensCollectionStatus)) {
                LensCollectionStatus lensCollectionStatus = (LensCollectionStatus) obj;
                if (Preconditions6.equal(this.lensId, lensCollectionStatus.lensId) && Preconditions6.equal(this.lensCollectionId, lensCollectionStatus.lensCollectionId)) {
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
        int iHashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        LensId lensId2 = this.lensCollectionId;
        return iHashCode + (lensId2 != null ? lensId2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LensCollectionStatus(lensId=" + this.lensId + ", lensCollectionId=" + this.lensCollectionId + ")";
    }
}
