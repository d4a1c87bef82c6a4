/*
 * Immutable value object holding a lens id, eighteen double measurements and a recording flag,
 * with value-based equals, hashCode and toString. It has no derived values or checks on the
 * numbers; callers supply every measurement already computed. Two instances are equal only when
 * the id, all eighteen doubles and the flag match. All three value methods walk the fields in
 * constructor order, so adding a field means updating the constructor, equals, hashCode and
 * toString together to keep them consistent.
 */
package app.lens;

public final class LensMetrics extends BaseConfig6 {
    /**
     * Field declaration order differs from constructor order. equals, hashCode and toString all
     * follow the constructor: lensId first, recording last.
     */
    public final double lensFps;
    public final double lensLoadTime;
    public final double lensFrameStartup;
    public final double lensFirstFrame;
    public final boolean recording;
    public final double lensFrame;
    public final double lensFrameStdDev;
    public final double lensGpuFrame;
    public final double lensEngineTime;
    /**
     * The only reference field, and the only one the constructor checks for null.
     */
    public final LensId lensId;
    public final double lensTrackingTime;
    public final double lensLoadTimeAndFiveFrames;
    public final double lensFpsWarm;
    public final double lensFrameStdDevWarm;
    public final double lensGpuFrameWarm;
    public final double ratioSlowFrames;
    public final double lensFrameWarm;
    public final double lensLoadTimeAndTwentyFrames;
    public final double lensUnloadTime;
    public final double lensScriptTime;

    /**
     * The eighteen doubles are positional and share one type, so two swapped arguments compile
     * without any error. No range check is made: negative, infinite or NaN values are stored as
     * given.
     */
    public LensMetrics(LensId lensId, double lensFrame, double lensFrameWarm,
                       double lensFrameStartup, double lensGpuFrame, double lensGpuFrameWarm,
                       double lensTrackingTime, double lensEngineTime, double lensScriptTime,
                       double ratioSlowFrames, double lensLoadTime,
                       double lensLoadTimeAndFiveFrames, double lensLoadTimeAndTwentyFrames,
                       double lensUnloadTime, double lensFps, double lensFpsWarm,
                       double lensFrameStdDev, double lensFrameStdDevWarm, double lensFirstFrame,
                       boolean recording) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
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
        this.recording = recording;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare is used instead of ==. This makes NaN equal to NaN and makes 0.0 differ
        // from -0.0, matching the bitwise comparison behind hashCode so that equal objects hash
        // alike.
        return this == obj || ((obj instanceof LensMetrics)
                && Preconditions6.areEqual(this.lensId, ((LensMetrics) obj).lensId)
                && Double.compare(this.lensFrame, ((LensMetrics) obj).lensFrame) == 0
                && Double.compare(this.lensFrameWarm, ((LensMetrics) obj).lensFrameWarm) == 0
                && Double.compare(this.lensFrameStartup, ((LensMetrics) obj).lensFrameStartup) == 0
                && Double.compare(this.lensGpuFrame, ((LensMetrics) obj).lensGpuFrame) == 0
                && Double.compare(this.lensGpuFrameWarm, ((LensMetrics) obj).lensGpuFrameWarm)
                == 0 && Double.compare(this.lensTrackingTime, ((LensMetrics) obj).lensTrackingTime)
                == 0 && Double.compare(this.lensEngineTime, ((LensMetrics) obj).lensEngineTime) == 0
                && Double.compare(this.lensScriptTime, ((LensMetrics) obj).lensScriptTime) == 0
                && Double.compare(this.ratioSlowFrames, ((LensMetrics) obj).ratioSlowFrames) == 0
                && Double.compare(this.lensLoadTime, ((LensMetrics) obj).lensLoadTime) == 0
                && Double.compare(this.lensLoadTimeAndFiveFrames,
                ((LensMetrics) obj).lensLoadTimeAndFiveFrames) == 0 && Double.compare(
                this.lensLoadTimeAndTwentyFrames,
                ((LensMetrics) obj).lensLoadTimeAndTwentyFrames) == 0
                && Double.compare(this.lensUnloadTime, ((LensMetrics) obj).lensUnloadTime) == 0
                && Double.compare(this.lensFps, ((LensMetrics) obj).lensFps) == 0
                && Double.compare(this.lensFpsWarm, ((LensMetrics) obj).lensFpsWarm) == 0
                && Double.compare(this.lensFrameStdDev, ((LensMetrics) obj).lensFrameStdDev) == 0
                && Double.compare(this.lensFrameStdDevWarm, ((LensMetrics) obj).lensFrameStdDevWarm)
                == 0 && Double.compare(this.lensFirstFrame, ((LensMetrics) obj).lensFirstFrame) == 0
                && this.recording == ((LensMetrics) obj).recording);
    }

    @Override
    public int hashCode() {
        // The lensId hash is multiplied by 31 before the first double is added; a null id would
        // contribute 0.
        int hashCode = (this.lensId != null ? this.lensId.hashCode() : 0) * 31;
        // Each double is folded to an int by XORing the high and low halves of its raw bits, as
        // Double.hashCode does. For example, 1.0 has bits 0x3FF0000000000000 and folds to
        // 0x3FF00000.
        long doubleToLongBits = Double.doubleToLongBits(this.lensFrame);

        long doubleToLongBits2 = Double.doubleToLongBits(this.lensFrameWarm);
        long doubleToLongBits3 = Double.doubleToLongBits(this.lensFrameStartup);
        long doubleToLongBits4 = Double.doubleToLongBits(this.lensGpuFrame);
        long doubleToLongBits5 = Double.doubleToLongBits(this.lensGpuFrameWarm);
        long doubleToLongBits6 = Double.doubleToLongBits(this.lensTrackingTime);
        long doubleToLongBits7 = Double.doubleToLongBits(this.lensEngineTime);
        long doubleToLongBits8 = Double.doubleToLongBits(this.lensScriptTime);
        long doubleToLongBits9 = Double.doubleToLongBits(this.ratioSlowFrames);
        long doubleToLongBits10 = Double.doubleToLongBits(this.lensLoadTime);
        long doubleToLongBits11 = Double.doubleToLongBits(this.lensLoadTimeAndFiveFrames);
        long doubleToLongBits12 = Double.doubleToLongBits(this.lensLoadTimeAndTwentyFrames);
        long doubleToLongBits13 = Double.doubleToLongBits(this.lensUnloadTime);
        long doubleToLongBits14 = Double.doubleToLongBits(this.lensFps);
        long doubleToLongBits15 = Double.doubleToLongBits(this.lensFpsWarm);
        long doubleToLongBits16 = Double.doubleToLongBits(this.lensFrameStdDev);
        long doubleToLongBits17 = Double.doubleToLongBits(this.lensFrameStdDevWarm);
        long doubleToLongBits18 = Double.doubleToLongBits(this.lensFirstFrame);
        int hashCode2 = this.recording ? 1 : 0;
        // This is a 31-multiplier chain in constructor order, and int overflow simply wraps.
        // recording adds 1 or 0 at the end with no further multiply. For example, with id hash h,
        // all doubles 0.0 and recording true, the result is h*31^19 + 1 modulo 2^32.
        return ((((((((((((((((((((((((((((((((((((hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31) + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)))) * 31) + ((int) (doubleToLongBits5 ^ (doubleToLongBits5 >>> 32)))) * 31) + ((int) (doubleToLongBits6 ^ (doubleToLongBits6 >>> 32)))) * 31) + ((int) (doubleToLongBits7 ^ (doubleToLongBits7 >>> 32)))) * 31) + ((int) (doubleToLongBits8 ^ (doubleToLongBits8 >>> 32)))) * 31) + ((int) (doubleToLongBits9 ^ (doubleToLongBits9 >>> 32)))) * 31) + ((int) (doubleToLongBits10 ^ (doubleToLongBits10 >>> 32)))) * 31) + ((int) (doubleToLongBits11 ^ (doubleToLongBits11 >>> 32)))) * 31) + ((int) (doubleToLongBits12 ^ (doubleToLongBits12 >>> 32)))) * 31) + ((int) (doubleToLongBits13 ^ (doubleToLongBits13 >>> 32)))) * 31) + ((int) (doubleToLongBits14 ^ (doubleToLongBits14 >>> 32)))) * 31) + ((int) (doubleToLongBits15 ^ (doubleToLongBits15 >>> 32)))) * 31) + ((int) (doubleToLongBits16 ^ (doubleToLongBits16 >>> 32)))) * 31) + ((int) (doubleToLongBits17 ^ (doubleToLongBits17 >>> 32)))) * 31) + ((int) (doubleToLongBits18 ^ (doubleToLongBits18 >>> 32)))) * 31) + hashCode2;
    }

    @Override
    public String toString() {
        // The output starts with "Lens(" rather than the class name. Doubles print via
        // Double.toString, so NaN appears as NaN and whole numbers as 2.0.
        return "Lens(lensId=" + this.lensId + ", lensFrame=" + this.lensFrame + ", lensFrameWarm=" + this.lensFrameWarm + ", lensFrameStartup=" + this.lensFrameStartup + ", lensGpuFrame=" + this.lensGpuFrame + ", lensGpuFrameWarm=" + this.lensGpuFrameWarm + ", lensTrackingTime=" + this.lensTrackingTime + ", lensEngineTime=" + this.lensEngineTime + ", lensScriptTime=" + this.lensScriptTime + ", ratioSlowFrames=" + this.ratioSlowFrames + ", lensLoadTime=" + this.lensLoadTime + ", lensLoadTimeAndFiveFrames=" + this.lensLoadTimeAndFiveFrames + ", lensLoadTimeAndTwentyFrames=" + this.lensLoadTimeAndTwentyFrames + ", lensUnloadTime=" + this.lensUnloadTime + ", lensFps=" + this.lensFps + ", lensFpsWarm=" + this.lensFpsWarm + ", lensFrameStdDev=" + this.lensFrameStdDev + ", lensFrameStdDevWarm=" + this.lensFrameStdDevWarm + ", lensFirstFrame=" + this.lensFirstFrame + ", recording=" + this.recording + ")";
    }
}
