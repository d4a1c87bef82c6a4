package app.lens;

public final class LensSwipeEvent extends TimestampedEvent {
    public final String lensId;
    public final double frameProcessingTimeMillisAverage;
    public final double frameProcessingTimeMillisStandardDeviation;
    public final double cameraFpsAverage;
    public final double viewTimeSeconds;
    public final long timestamp;
    public final double recordingTimeSeconds;
    public final double applyDelaySeconds;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LensSwipeEvent) {
                LensSwipeEvent other = (LensSwipeEvent) o;
                if (Preconditions6.equal(this.lensId, other.lensId) && Double.compare(this.frameProcessingTimeMillisAverage, other.frameProcessingTimeMillisAverage) == 0 && Double.compare(this.frameProcessingTimeMillisStandardDeviation, other.frameProcessingTimeMillisStandardDeviation) == 0 && Double.compare(this.cameraFpsAverage, other.cameraFpsAverage) == 0 && Double.compare(this.viewTimeSeconds, other.viewTimeSeconds) == 0 && Double.compare(this.recordingTimeSeconds, other.recordingTimeSeconds) == 0 && Double.compare(this.applyDelaySeconds, other.applyDelaySeconds) == 0 && this.timestamp == other.timestamp) {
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
        String lensId = this.lensId;
        return (((((((lensId != null ? lensId.hashCode() : 0) * 31 + Double.hashCode(this.frameProcessingTimeMillisAverage)) * 31 + Double.hashCode(this.frameProcessingTimeMillisStandardDeviation)) * 31 + Double.hashCode(this.cameraFpsAverage)) * 31 + Double.hashCode(this.viewTimeSeconds)) * 31 + Double.hashCode(this.recordingTimeSeconds)) * 31 + Double.hashCode(this.applyDelaySeconds)) * 31 + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        return "LensSwipe(lensId=" + this.lensId + ", frameProcessingTimeMillisAverage=" + this.frameProcessingTimeMillisAverage + ", frameProcessingTimeMillisStandardDeviation=" + this.frameProcessingTimeMillisStandardDeviation + ", cameraFpsAverage=" + this.cameraFpsAverage + ", viewTimeSeconds=" + this.viewTimeSeconds + ", recordingTimeSeconds=" + this.recordingTimeSeconds + ", applyDelaySeconds=" + this.applyDelaySeconds + ", timestamp=" + this.timestamp + ")";
    }

    public LensSwipeEvent(String lensId, double frameProcessingTimeMillisAverage, double frameProcessingTimeMillisStandardDeviation, double cameraFpsAverage, double viewTimeSeconds, double recordingTimeSeconds, double applyDelaySeconds, long timestamp) {
        super(timestamp, null);
        Preconditions6.checkNotNull(lensId, "lensId");
        this.lensId = lensId;
        this.frameProcessingTimeMillisAverage = frameProcessingTimeMillisAverage;
        this.frameProcessingTimeMillisStandardDeviation = frameProcessingTimeMillisStandardDeviation;
        this.cameraFpsAverage = cameraFpsAverage;
        this.viewTimeSeconds = viewTimeSeconds;
        this.recordingTimeSeconds = recordingTimeSeconds;
        this.applyDelaySeconds = applyDelaySeconds;
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }
}
