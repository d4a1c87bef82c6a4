package app.lens;

public final class AppliedLensTimings {
    public final LensId lensId;
    public final long loadingLatencyMillis;
    public final long applyDurationMillis;
    public final long videoRecordingDurationMillis;
    public final Statistic processingStatistic;
    public final double cameraFpsAverage;

    public AppliedLensTimings(LensId lensId, long j, long j2, long j3, Statistic statistic, double d) {
        Preconditions6.checkNotNull(lensId, "lensId");
        Preconditions6.checkNotNull(statistic, "processingStatistic");
        this.lensId = lensId;
        this.loadingLatencyMillis = j;
        this.applyDurationMillis = j2;
        this.videoRecordingDurationMillis = j3;
        this.processingStatistic = statistic;
        this.cameraFpsAverage = d;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppliedLensTimings) {
                AppliedLensTimings appliedLensTimings = (AppliedLensTimings) obj;
                if (!Preconditions6.equal(this.lensId, appliedLensTimings.lensId) || this.loadingLatencyMillis != appliedLensTimings.loadingLatencyMillis || this.applyDurationMillis != appliedLensTimings.applyDurationMillis || this.videoRecordingDurationMillis != appliedLensTimings.videoRecordingDurationMillis || !Preconditions6.equal(this.processingStatistic, appliedLensTimings.processingStatistic) || Double.compare(this.cameraFpsAverage, appliedLensTimings.cameraFpsAverage) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.lensId;
        int iHashCode = (((((((lensId != null ? lensId.hashCode() : 0) * 31) + Long.hashCode(this.loadingLatencyMillis)) * 31) + Long.hashCode(this.applyDurationMillis)) * 31) + Long.hashCode(this.videoRecordingDurationMillis)) * 31;
        Statistic statistic = this.processingStatistic;
        return ((iHashCode + (statistic != null ? statistic.hashCode() : 0)) * 31) + Double.hashCode(this.cameraFpsAverage);
    }

    public String toString() {
        return "AppliedLensTimings(lensId=" + this.lensId + ", loadingLatencyMillis=" + this.loadingLatencyMillis + ", applyDurationMillis=" + this.applyDurationMillis + ", videoRecordingDurationMillis=" + this.videoRecordingDurationMillis + ", processingStatistic=" + this.processingStatistic + ", cameraFpsAverage=" + this.cameraFpsAverage + ")";
    }
}
