package app.lens;

public final class SelectLens extends BaseEvent {
    public final LensId lensId;
    public final com.belrorix.camerakit.internal.y82 tag;

    public SelectLens(LensId lensId, com.belrorix.camerakit.internal.y82 tag) {
        super(null);
        Preconditions6.checkNotNull(lensId, "lensId");
        Preconditions6.checkNotNull(tag, "tag");
        this.lensId = lensId;
        this.tag = tag;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof SelectLens) && Preconditions6.equal(this.lensId, ((SelectLens) obj).lensId) && Preconditions6.equal(this.tag, ((SelectLens) obj).tag)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.lensId;
        int iHashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        com.belrorix.camerakit.internal.y82 tag = this.tag;
        return iHashCode + (tag != null ? tag.hashCode() : 0);
    }

    public String toString() {
        return "SelectLens(lensId=" + this.lensId + ", tag=" + this.tag + ")";
    }
}
