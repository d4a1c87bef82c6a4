package app.lens;

public final class ByUriKey extends BaseEvent3 {
  public final LensId assetId;

  public final HttpsSource assetUri;

  public final com.belrorix.camerakit.internal.rx0 encryptionAlgorithm;

  public ByUriKey(LensId assetId, HttpsSource assetUri, com.belrorix.camerakit.internal.rx0 encryptionAlgorithm) {
    super(null);
    Preconditions6.checkParameterNotNull(assetId, "assetId");
    Preconditions6.checkParameterNotNull(assetUri, "assetUri");
    Preconditions6.checkParameterNotNull(encryptionAlgorithm, "encryptionAlgorithm");
    this.assetId = assetId;
    this.assetUri = assetUri;
    this.encryptionAlgorithm = encryptionAlgorithm;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof ByUriKey) {
      ByUriKey obj2 = (ByUriKey) obj;
      if (Preconditions6.areEqual(this.assetId, obj2.assetId) && Preconditions6.areEqual(this.assetUri, obj2.assetUri) && Preconditions6.areEqual(this.encryptionAlgorithm, obj2.encryptionAlgorithm)) {
        return true;
      }
      return false;
    }
    return false;
  }

  @Override public int hashCode() {
    LensId assetId = this.assetId;
    int i = 0;
    int result = (assetId != null ? assetId.hashCode() : 0) * 31;
    HttpsSource assetUri = this.assetUri;
    int hashCode2 = (result + (assetUri != null ? assetUri.hashCode() : 0)) * 31;
    com.belrorix.camerakit.internal.rx0 encryptionAlgorithm = this.encryptionAlgorithm;
    if (encryptionAlgorithm != null) {
      i = encryptionAlgorithm.hashCode();
    }
    return hashCode2 + i;
  }

  @Override public String toString() {
    return "ByUri(assetId=" + this.assetId + ", " + "assetUri=" + this.assetUri + ", " + "encryptionAlgorithm=" + this.encryptionAlgorithm + ")";
  }
}
