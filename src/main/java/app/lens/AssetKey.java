/*
 * Value key made of three required parts: construction rejects a null part, and equality, hashing
 * and the string form all use the same three fields, so equal keys always hash alike and it can
 * serve as a map or set key.
 */
package app.lens;

/**
 * Key identifying a lens asset.
 *
 * @param assetId identifier for the asset.
 * @param lensId identifier for the lens.
 * @param source origin of the asset.
 */
public final class AssetKey {

  public final LensId assetId;
  public final OriginType lensId;
  public final BaseOverlay source;

  public AssetKey(
      LensId assetId,
      OriginType lensId,
      BaseOverlay source
  ) {
    Preconditions6.checkParameterNotNull(assetId, "assetId");
    Preconditions6.checkParameterNotNull(lensId, "lensId");
    Preconditions6.checkParameterNotNull(source, "source");
    this.assetId = assetId;
    this.lensId = lensId;
    this.source = source;
  }

  @Override
  public boolean equals(Object obj) {
    // The same reference returns true at once; otherwise all three fields must match.
    if (this != obj) {
      if (obj instanceof AssetKey) {
        AssetKey assetKey = (AssetKey) obj;
        if (Preconditions6.areEqual(assetId, assetKey.assetId) && Preconditions6.areEqual(lensId, assetKey.lensId) && Preconditions6.areEqual(source, assetKey.source)) {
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
    // The hash is (a * 31 + b) * 31 + c over the field hashes; with 1, 2 and 3 that gives (31 + 2)
    // * 31 + 3 = 1026.
    int hash = assetId != null ? assetId.hashCode() : 0;
    hash = hash * 31 + (lensId != null ? lensId.hashCode() : 0);
    hash = hash * 31 + (source != null ? source.hashCode() : 0);
    return hash;
  }

  @Override
  public String toString() {
    return "AssetKey(assetId=" + assetId + ", lensId=" + lensId + ", source=" + source + ")";
  }
}
