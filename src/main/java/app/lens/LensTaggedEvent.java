package app.lens;

public final class LensTaggedEvent extends ConfigBase2 {
    public final LensId lensId;
    public final String tag;

    public LensTaggedEvent(LensId lensId, String str) {
        super(str, null);
        Preconditions6.checkParameter(lensId, "lensId");
        Preconditions6.checkParameter(str, "tag");
        this.lensId = lensId;
        this.tag = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LensTaggedEvent) {
                LensTaggedEvent resourceDownloadError = (LensTaggedEvent) other;
                if (Preconditions6.isEqual(this.lensId, resourceDownloadError.lensId) && Preconditions6.isEqual(this.tag, resourceDownloadError.tag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId resourceId = this.lensId;
        int hashCode = (resourceId != null ? resourceId.hashCode() : 0) * 31;
        String resourceTag = this.tag;
        return hashCode + (resourceTag != null ? resourceTag.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "" + this.lensId + ", tag=" + this.tag + ")";
    }
}
