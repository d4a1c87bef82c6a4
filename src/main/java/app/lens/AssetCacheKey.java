package app.lens;

public final class AssetCacheKey {
    public final LensId assetId;
    public final BaseOverlay type;
    public final OriginType avatarId;

    public AssetCacheKey(LensId assetId2, BaseOverlay type2, OriginType avatarId2) {
        Preconditions6.checkNotNull(assetId2, "assetId");
        Preconditions6.checkNotNull(type2, "type");
        Preconditions6.checkNotNull(avatarId2, "avatarId");
        this.assetId = assetId2;
        this.type = type2;
        this.avatarId = avatarId2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AssetCacheKey) {
                AssetCacheKey assetCacheKey = (AssetCacheKey) obj;
                if (Preconditions6.areEqual(this.assetId, assetCacheKey.assetId) && Preconditions6.areEqual(this.type, assetCacheKey.type) && Preconditions6.areEqual(this.avatarId, assetCacheKey.avatarId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.assetId;
        int i = 0;
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        BaseOverlay overlay = this.type;
        int hashCode2 = (hashCode + (overlay != null ? overlay.hashCode() : 0)) * 31;
        OriginType originType = this.avatarId;
        if (originType != null) {
            i = originType.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "AssetCacheKey(assetId=" + this.assetId + ", type=" + this.type + ", avatarId=" + this.avatarId + ")";
    }
}
