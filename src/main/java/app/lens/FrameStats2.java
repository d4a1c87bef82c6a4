package app.lens;

public final class FrameStats2 extends LensSummary {
    public final double cameraAverageFps;
    public final Statistic processingTime;

    public FrameStats2(Statistic processingTime, double cameraAverageFps) {
        Preconditions6.checkParameter(processingTime, "processingTime");
        super(null);
        this.processingTime = processingTime;
        this.cameraAverageFps = cameraAverageFps;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FrameStats2) {
                FrameStats2 other = (FrameStats2) obj;
                if (Preconditions6.equal(this.processingTime, other.processingTime) && Double.compare(this.cameraAverageFps, other.cameraAverageFps) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Statistic time = this.processingTime;
        return ((time != null ? time.hashCode() : 0) * 31) + ((int) (Double.doubleToLongBits(this.cameraAverageFps) ^ (Double.doubleToLongBits(this.cameraAverageFps) >>> 32)));
    }

    @Override
    public String toString() {
        return "FrameStats(processingTime=" + this.processingTime + ", cameraAverageFps=" + this.cameraAverageFps + ")";
    }
}
