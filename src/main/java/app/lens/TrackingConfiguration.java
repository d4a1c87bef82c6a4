package app.lens;

public final class TrackingConfiguration {
    public static final TrackingConfigurationCompanion Companion = new TrackingConfigurationCompanion();
    public static final TrackingConfiguration DEFAULT = new TrackingConfiguration(true, true, false, false, false, false, false);
    public final boolean asyncInitialization;

    public final boolean asyncMode;
    public final boolean cacheByTimestamp;
    public final boolean postCaptureMode;
    public final boolean transcodingMode;
    public final boolean useDeviceOrientationForFaceDetection;
    public final boolean useTimestampAsCurrentTime;

    static {
        // Builds a transcoding variant of a post-capture preset; the result is not kept.
        copy$default(new TrackingConfiguration(false, false, true, true, true, false, false), false, false, false, false, false, true, false, 95, null);
    }

    /**
     * Each set bit in {@code mask} takes that value from {@code configuration} instead of the given argument.
     */
    public static TrackingConfiguration copy$default(TrackingConfiguration configuration, boolean asyncMode, boolean asyncInitialization, boolean cacheByTimestamp, boolean useTimestampAsCurrentTime, boolean postCaptureMode, boolean transcodingMode, boolean useDeviceOrientationForFaceDetection, int mask, Object marker) {
        return new TrackingConfiguration((mask & 1) != 0 ? configuration.asyncMode : asyncMode, (mask & 2) != 0 ? configuration.asyncInitialization : asyncInitialization, (mask & 4) != 0 ? configuration.cacheByTimestamp : cacheByTimestamp, (mask & 8) != 0 ? configuration.useTimestampAsCurrentTime : useTimestampAsCurrentTime, (mask & 16) != 0 ? configuration.postCaptureMode : postCaptureMode, (mask & 32) != 0 ? configuration.transcodingMode : transcodingMode, (mask & 64) != 0 ? configuration.useDeviceOrientationForFaceDetection : useDeviceOrientationForFaceDetection);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrackingConfiguration) {
                TrackingConfiguration trackingConfiguration = (TrackingConfiguration) obj;
                if (!(this.asyncMode == trackingConfiguration.asyncMode && this.asyncInitialization == trackingConfiguration.asyncInitialization && this.cacheByTimestamp == trackingConfiguration.cacheByTimestamp && this.useTimestampAsCurrentTime == trackingConfiguration.useTimestampAsCurrentTime && this.postCaptureMode == trackingConfiguration.postCaptureMode && this.transcodingMode == trackingConfiguration.transcodingMode && this.useDeviceOrientationForFaceDetection == trackingConfiguration.useDeviceOrientationForFaceDetection)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int asyncModeHash = this.asyncMode ? 1 : 0;
        int asyncInitializationHash = this.asyncInitialization ? 1 : 0;
        int cacheByTimestampHash = this.cacheByTimestamp ? 1 : 0;
        int useTimestampAsCurrentTimeHash = this.useTimestampAsCurrentTime ? 1 : 0;
        int postCaptureModeHash = this.postCaptureMode ? 1 : 0;
        int transcodingModeHash = this.transcodingMode ? 1 : 0;
        int useDeviceOrientationHash = this.useDeviceOrientationForFaceDetection ? 1 : 0;
        return (((((((((((asyncModeHash * 31) + asyncInitializationHash) * 31) + cacheByTimestampHash) * 31) + useTimestampAsCurrentTimeHash) * 31) + postCaptureModeHash) * 31) + transcodingModeHash) * 31) + useDeviceOrientationHash;
    }

    @Override
    public String toString() {
        return "TrackingConfiguration(asyncMode=" + this.asyncMode + ", asyncInitialization=" + this.asyncInitialization + ", cacheByTimestamp=" + this.cacheByTimestamp + ", useTimestampAsCurrentTime=" + this.useTimestampAsCurrentTime + ", postCaptureMode=" + this.postCaptureMode + ", transcodingMode=" + this.transcodingMode + ", useDeviceOrientationForFaceDetection=" + this.useDeviceOrientationForFaceDetection + ")";
    }

    public TrackingConfiguration(boolean asyncMode, boolean asyncInitialization, boolean cacheByTimestamp, boolean useTimestampAsCurrentTime, boolean postCaptureMode, boolean transcodingMode, boolean useDeviceOrientationForFaceDetection) {
        this.asyncMode = asyncMode;
        this.asyncInitialization = asyncInitialization;
        this.cacheByTimestamp = cacheByTimestamp;
        this.useTimestampAsCurrentTime = useTimestampAsCurrentTime;
        this.postCaptureMode = postCaptureMode;
        this.transcodingMode = transcodingMode;
        this.useDeviceOrientationForFaceDetection = useDeviceOrientationForFaceDetection;
    }
}
