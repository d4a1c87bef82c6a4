/*
 * Immutable record for one lens: a lens id, a recording flag and eighteen double metrics.
 * Equality, the hash and the string form all cover these twenty fields. Equality compares doubles
 * with Double.compare, and the hash folds each double's raw bits in field order. Both therefore
 * treat NaN as equal to itself and 0.0 as different from -0.0, which keeps equal records hashing
 * alike.
 */
package app.lens;

public final class ProfilingMetricsEventData {

    /**
     * Only this field is null-checked by the constructor; every other field is a primitive.
     */
    public final LensId lensId;
    /**
     * Hashed as 1 when true and 0 when false.
     */
    public final boolean withRecordingOccurring;
    /**
     * No range or sign check is made on any double, so negative, infinite or NaN values are stored
     * exactly as given.
     */
    public final double lensFrame;
    public final double lensFrameWarm;
    public final double lensFrameStartup;
    public final double lensGpuFrame;
    public final double lensGpuFrameWarm;
    public final double lensTrackingTime;
    public final double lensEngineTime;
    public final double lensScriptTime;
    public final double ratioSlowFrames;
    public final double lensLoadTime;
    public final double lensLoadTimeAndFiveFrames;
    public final double lensLoadTimeAndTwentyFrames;
    public final double lensUnloadTime;
    public final double lensFps;
    public final double lensFpsWarm;
    public final double lensFrameStdDev;
    public final double lensFrameStdDevWarm;
    public final double lensFirstFrame;

    /**
     * Takes all twenty values by position, and the eighteen doubles share one type, so swapping
     * two of them compiles without any error and only shows up in the data.
     */
    public ProfilingMetricsEventData(LensId lensId, boolean withRecordingOccurring, double lensFrame, double lensFrameWarm, double lensFrameStartup, double lensGpuFrame, double lensGpuFrameWarm, double lensTrackingTime, double lensEngineTime, double lensScriptTime, double ratioSlowFrames, double lensLoadTime, double lensLoadTimeAndFiveFrames, double lensLoadTimeAndTwentyFrames, double lensUnloadTime, double lensFps, double lensFpsWarm, double lensFrameStdDev, double lensFrameStdDevWarm, double lensFirstFrame) {
        Preconditions.checkParameterIsNotNull(lensId, "lensId");
        this.lensId = lensId;
        this.withRecordingOccurring = withRecordingOccurring;
        this.lensFrame = lensFrame;
        this.lensFrameWarm = lensFrameWarm;
        this.lensFrameStartup = lensFrameStartup;
        this.lensGpuFrame = lensGpuFrame;
        this.lensGpuFrameWarm = lensGpuFrameWarm;
        this.lensTrackingTime = lensTrackingTime;
        this.lensEngineTime = lensEngineTime;
        this.lensScriptTime = lensScriptTime;
        this.ratioSlowFrames = ratioSlowFrames;
        this.lensLoadTime = lensLoadTime;
        this.lensLoadTimeAndFiveFrames = lensLoadTimeAndFiveFrames;
        this.lensLoadTimeAndTwentyFrames = lensLoadTimeAndTwentyFrames;
        this.lensUnloadTime = lensUnloadTime;
        this.lensFps = lensFps;
        this.lensFpsWarm = lensFpsWarm;
        this.lensFrameStdDev = lensFrameStdDev;
        this.lensFrameStdDevWarm = lensFrameStdDevWarm;
        this.lensFirstFrame = lensFirstFrame;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once, and an object of another type returns false.
        if (this != other) {
            if (other instanceof ProfilingMetricsEventData) {
                ProfilingMetricsEventData that = (ProfilingMetricsEventData)other;
                // The checks run in declaration order and stop at the first mismatch. The id is
                // compared through Preconditions.areEqual and each double through Double.compare,
                // so two NaN values match but 0.0 and -0.0 do not.
                if (Preconditions.areEqual(this.lensId, that.lensId) && this.withRecordingOccurring == that.withRecordingOccurring && Double.compare(this.lensFrame, that.lensFrame) == 0 && Double.compare(this.lensFrameWarm, that.lensFrameWarm) == 0 && Double.compare(this.lensFrameStartup, that.lensFrameStartup) == 0 && Double.compare(this.lensGpuFrame, that.lensGpuFrame) == 0 && Double.compare(this.lensGpuFrameWarm, that.lensGpuFrameWarm) == 0 && Double.compare(this.lensTrackingTime, that.lensTrackingTime) == 0 && Double.compare(this.lensEngineTime, that.lensEngineTime) == 0 && Double.compare(this.lensScriptTime, that.lensScriptTime) == 0 && Double.compare(this.ratioSlowFrames, that.ratioSlowFrames) == 0 && Double.compare(this.lensLoadTime, that.lensLoadTime) == 0 && Double.compare(this.lensLoadTimeAndFiveFrames, that.lensLoadTimeAndFiveFrames) == 0 && Double.compare(this.lensLoadTimeAndTwentyFrames, that.lensLoadTimeAndTwentyFrames) == 0 && Double.compare(this.lensUnloadTime, that.lensUnloadTime) == 0 && Double.compare(this.lensFps, that.lensFps) == 0 && Double.compare(this.lensFpsWarm, that.lensFpsWarm) == 0 && Double.compare(this.lensFrameStdDev, that.lensFrameStdDev) == 0 && Double.compare(this.lensFrameStdDevWarm, that.lensFrameStdDevWarm) == 0 && Double.compare(this.lensFirstFrame, that.lensFirstFrame) == 0) {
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
        LensId id = this.lensId;
        // Starts from the id hash times 31. Each later field is added and the running sum
        // multiplied by 31, except the last field, which is only added. Field order therefore
        // matters: swapping two values usually changes the hash.
        int result = (id != null ? id.hashCode() : 0) * 31;
        boolean recording = this.withRecordingOccurring;
        // Gives 1 for true and 0 for false before the flag is mixed in.
        int recordingHash = recording ? 1 : 0;
        if (recording) {
            recordingHash = 1;
        }

        int seeded = (result + recordingHash) * 31;
        long bits = Double.doubleToLongBits(this.lensFrame);
        // Each double is folded by XORing the high and low 32 bits of its raw long bits, as
        // Double.hashCode does. For example, 1.0 has bits 0x3FF0000000000000, which fold to
        // 0x3FF00000.
        result = (seeded + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensFrameWarm);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensFrameStartup);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensGpuFrame);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensGpuFrameWarm);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensTrackingTime);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensEngineTime);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensScriptTime);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.ratioSlowFrames);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensLoadTime);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensLoadTimeAndFiveFrames);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensLoadTimeAndTwentyFrames);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensUnloadTime);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensFps);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensFpsWarm);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensFrameStdDev);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensFrameStdDevWarm);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = Double.doubleToLongBits(this.lensFirstFrame);
        // int overflow wraps around silently, and the result stays the same for equal field
        // values. Equal records hash alike as long as LensId's own equals and hashCode agree.
        return result + (int)(bits ^ bits >>> 32);
    }

    @Override
    public String toString() {
        // Lists all twenty fields in declaration order using Java's default double formatting, for
        // example lensFps=30.0.
        return "ProfilingMetricsEventData(lensId=" + this.lensId + ", withRecordingOccurring=" + this.withRecordingOccurring + ", lensFrame=" + this.lensFrame + ", lensFrameWarm=" + this.lensFrameWarm + ", lensFrameStartup=" + this.lensFrameStartup + ", lensGpuFrame=" + this.lensGpuFrame + ", lensGpuFrameWarm=" + this.lensGpuFrameWarm + ", lensTrackingTime=" + this.lensTrackingTime + ", lensEngineTime=" + this.lensEngineTime + ", lensScriptTime=" + this.lensScriptTime + ", ratioSlowFrames=" + this.ratioSlowFrames + ", lensLoadTime=" + this.lensLoadTime + ", lensLoadTimeAndFiveFrames=" + this.lensLoadTimeAndFiveFrames + ", lensLoadTimeAndTwentyFrames=" + this.lensLoadTimeAndTwentyFrames + ", lensUnloadTime=" + this.lensUnloadTime + ", lensFps=" + this.lensFps + ", lensFpsWarm=" + this.lensFpsWarm + ", lensFrameStdDev=" + this.lensFrameStdDev + ", lensFrameStdDevWarm=" + this.lensFrameStdDevWarm + ", lensFirstFrame=" + this.lensFirstFrame + ")";
    }
}
