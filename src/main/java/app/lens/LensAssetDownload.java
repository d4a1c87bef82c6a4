package app.lens;

public final class LensAssetDownload extends TimestampedEvent {

  public final String assetId;
  public final double latencySeconds;
  public final long sizeBytes;
  public final boolean automatic;
  public final long timestamp;

  public LensAssetDownload(String assetId, double latencySeconds, long sizeBytes, boolean automatic, long timestamp) {
    Preconditions6.checkNotNullParameter(assetId, "assetId");
    super(timestamp, null);
    this.assetId = assetId;
    this.latencySeconds = latencySeconds;
    this.sizeBytes = sizeBytes;
    this.automatic = automatic;
    this.timestamp = timestamp;
  }

  @Override public long getTimestamp() {
    return timestamp;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      return other instanceof LensAssetDownload
          && Preconditions6.areEqual(this.assetId, ((LensAssetDownload) other).assetId)
          && Double.compare(this.latencySeconds, ((LensAssetDownload) other).latencySeconds) == 0
          && this.sizeBytes == ((LensAssetDownload) other).sizeBytes
          && this.automatic == ((LensAssetDownload) other).automatic
          && this.timestamp == ((LensAssetDownload) other).timestamp;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    int result = this.assetId != null ? this.assetId.hashCode() : 0;
    result = 31 * result + Double.hashCode(this.latencySeconds);
    result = 31 * result + Long.hashCode(this.sizeBytes);
    result = 31 * result + (this.automatic ? 1 : 0);
    return 31 * result + Long.hashCode(this.timestamp);
  }

  @Override
  public String toString() {
    return "LensAssetDownload(assetId=" + this.assetId + ", latencySeconds=" + this.latencySeconds
        + ", sizeBytes=" + this.sizeBytes + ", automatic=" + this.automatic + ", timestamp="
        + this.timestamp + ")";
  }
}
