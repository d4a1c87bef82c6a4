/*
 * Immutable value pairing an asset id with an avatar id. Its equality, hash and string form are
 * all built from exactly those two fields.
 */
package app.lens;

public final class GlbAsset extends AbstractBaseAdapter {

    public final LensId assetId;
    public final LensId avatarId;

    public GlbAsset(LensId assetId, LensId avatarId) {
        // The base class receives null, and both ids are null-checked before they are stored.
        super(null);
        Preconditions.checkParameterIsNotNull(assetId, "assetId");
        Preconditions.checkParameterIsNotNull(avatarId, "avatarId");
        this.assetId = assetId;
        this.avatarId = avatarId;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be a GlbAsset
        // whose two ids both match.
        if (this != other) {
            if (other instanceof GlbAsset) {
                GlbAsset that = (GlbAsset)other;
                if (Preconditions.areEqual(this.assetId, that.assetId) && Preconditions.areEqual(this.avatarId, that.avatarId)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        LensId id = this.assetId;
        // Computes hash(assetId) * 31 + hash(avatarId), so two equal assets hash alike.
        int result = (id != null ? id.hashCode() : 0) * 31;
        id = this.avatarId;
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GlbAsset(assetId=" + this.assetId + ", avatarId=" + this.avatarId + ")";
    }
}
