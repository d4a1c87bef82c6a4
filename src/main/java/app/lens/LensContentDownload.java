package app.lens;

public final class LensContentDownload extends TimestampedEvent {

  public LensContentDownload(
      String lensId,
      double latencySeconds,
      long sizeBytes,
      boolean automatic,
      long timestamp
  ) {
    super(timestamp, null);
    Preconditions6.checkNotNull(lensId, "lensId");
    this.lensId = lensId;
    this.latencySeconds = latencySeconds;
    this.sizeBytes = sizeBytes;
    this.automatic = automatic;
    this.timestamp = timestamp;
  }

  public final String lensId;
  public final double latencySeconds;
  public final long sizeBytes;
  public final boolean automatic;
  public final long timestamp;

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LensContentDownload) {
        LensContentDownload that = (LensContentDownload) other;
        if (Preconditions6.equal(this.lensId, that.lensId) && Double.compare(this.latencySeconds, that.latencySeconds) == 0 && this.sizeBytes == that.sizeBytes && this.automatic == that.automatic && this.timestamp == that.timestamp) {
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
    String lensId = this.lensId;
    int lensIdHash = lensId != null ? lensId.hashCode() : 0;
    int latencyHash = Double.hashCode(this.latencySeconds);
    int sizeHash = Long.hashCode(this.sizeBytes);
    boolean automaticValue = this.automatic;
    boolean automaticFlag = automaticValue;
    if (automaticValue) {
      automaticFlag = true;
    }

    int timestampHash = Long.hashCode(this.timestamp);
    return (((lensIdHash * 31 + latencyHash) * 31 + sizeHash) * 31 + (automaticFlag ? 1 : 0)) * 31 + timestampHash;
  }

  @Override
  public String toString() {
    return "LensContentDownload(lensId=" + this.lensId + ", latencySeconds=" + this.latencySeconds + ", sizeBytes=" + this.sizeBytes + ", automatic=" + this.automatic + ", timestamp=" + this.timestamp + ")";
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }
}
