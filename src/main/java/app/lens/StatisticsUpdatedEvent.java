package app.lens;

/**
 * Lens statistics update event.
 */
public final class StatisticsUpdatedEvent extends AbstractConfigBase {
    public final String lensId;
    public final double avgFps;
    public final double processingAvg;
    public final double processingStd;
    public final boolean isVideoRecording;

    public StatisticsUpdatedEvent(String lensId, double avgFps, double processingAvg, double processingStd,
            boolean isVideoRecording) {
        super(null);
        this.lensId = lensId;
        this.avgFps = avgFps;
        this.processingAvg = processingAvg;
        this.processingStd = processingStd;
        this.isVideoRecording = isVideoRecording;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StatisticsUpdatedEvent) {
                StatisticsUpdatedEvent other = (StatisticsUpdatedEvent) o;
                if (Preconditions6.areEqual(lensId, other.lensId) && Double.compare(avgFps, other.avgFps) == 0
                        && Double.compare(processingAvg, other.processingAvg) == 0
                        && Double.compare(processingStd, other.processingStd) == 0
                        && isVideoRecording == other.isVideoRecording) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (lensId != null ? lensId.hashCode() : 0) * 31;
        long avgFpsBits = Double.doubleToLongBits(avgFps);
        long processingAvgBits = Double.doubleToLongBits(processingAvg);
        long processingStdBits = Double.doubleToLongBits(processingStd);
        int recording = isVideoRecording ? 1 : 0;
        return (((result + (int) (avgFpsBits ^ avgFpsBits >>> 32)) * 31
                + (int) (processingAvgBits ^ processingAvgBits >>> 32)) * 31
                + (int) (processingStdBits ^ processingStdBits >>> 32)) * 31 + recording;
    }

    @Override
    public String toString() {
        return "OnStatisticsUpdated(lensId=" + lensId + ", avgFps=" + avgFps + ", processingAvg=" + processingAvg
                + ", processingStd=" + processingStd + ", isVideoRecording=" + isVideoRecording + ")";
    }
}
