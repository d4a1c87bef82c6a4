/*
 * Failure status naming an asset by assetId and lensId, with value equality and hashing over both
 * fields.
 */
package app.lens;

public final class FailedAsset extends AssetStatus {
    
    public final LensId assetId;

    
    public final OriginType lensId;

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a FailedAsset
        // whose assetId and lensId are both equal.
        if (this != other) {
            if (other instanceof FailedAsset) {
                FailedAsset failed = (FailedAsset) other;
                if (Preconditions6.areEqual(this.assetId, failed.assetId) && Preconditions6.areEqual(this.lensId, failed.lensId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
    @Override
    public int hashCode() {
        LensId asset = this.assetId;
        // Hash is 31*hash(assetId)+hash(lensId), with 0 standing in for a null field, matching the
        // fields equals compares.
        int result = asset != null ? asset.hashCode() : 0;
        OriginType lens = this.lensId;
        return result * 31 + (lens != null ? lens.hashCode() : 0);
    }
    @Override
    public String toString() {
        return "Failed(assetId=" + assetId + ", lensId=" + lensId + ")";
    }
    public FailedAsset(LensId assetId, OriginType lensId) {
        // Passes null to AssetStatus, then rejects null ids before storing them.
        super(null);
        Preconditions6.checkNotNullParameter(assetId, "assetId");
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.assetId = assetId;
        this.lensId = lensId;
    }
}
