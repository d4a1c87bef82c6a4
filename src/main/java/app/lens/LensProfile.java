package app.lens;

public final class LensProfile extends TimestampedEvent {
  public final String lensId;
  public final boolean recording;
  public final double frameTimeMillis;
  public final double frameTimeStandardDeviation;
  public final double frameTimeWarmMillis;
  public final double frameTimeWarmStandardDeviation;
  public final double trackingTimeMillis;
  public final double engineTimeMillis;
  public final double scriptTimeMillis;
  public final double badFrames;
  public final double firstFrameMillis;
  public final double startFrameRatio;
  public final double loadTimeMillis;
  public final double loadTimeAndFiveFramesMillis;
  public final double loadTimeAndTwentyFramesMillis;
  public final double unloadTimeMillis;
  public final double gpuTimeMillis;
  public final double gpuTimeWarmMillis;
  public final double fps;
  public final double fpsWarm;
  public final long timestamp;

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LensProfile) {
        LensProfile lensProfile = (LensProfile) other;
        if (Preconditions6.equal(lensId, lensProfile.lensId)
            && recording == lensProfile.recording
            && Double.compare(frameTimeMillis, lensProfile.frameTimeMillis) == 0
            && Double.compare(frameTimeStandardDeviation, lensProfile.frameTimeStandardDeviation) == 0
            && Double.compare(frameTimeWarmMillis, lensProfile.frameTimeWarmMillis) == 0
            && Double.compare(frameTimeWarmStandardDeviation, lensProfile.frameTimeWarmStandardDeviation) == 0
            && Double.compare(trackingTimeMillis, lensProfile.trackingTimeMillis) == 0
            && Double.compare(engineTimeMillis, lensProfile.engineTimeMillis) == 0
            && Double.compare(scriptTimeMillis, lensProfile.scriptTimeMillis) == 0
            && Double.compare(badFrames, lensProfile.badFrames) == 0
            && Double.compare(firstFrameMillis, lensProfile.firstFrameMillis) == 0
            && Double.compare(startFrameRatio, lensProfile.startFrameRatio) == 0
            && Double.compare(loadTimeMillis, lensProfile.loadTimeMillis) == 0
            && Double.compare(loadTimeAndFiveFramesMillis, lensProfile.loadTimeAndFiveFramesMillis) == 0
            && Double.compare(loadTimeAndTwentyFramesMillis, lensProfile.loadTimeAndTwentyFramesMillis) == 0
            && Double.compare(unloadTimeMillis, lensProfile.unloadTimeMillis) == 0
            && Double.compare(gpuTimeMillis, lensProfile.gpuTimeMillis) == 0
            && Double.compare(gpuTimeWarmMillis, lensProfile.gpuTimeWarmMillis) == 0
            && Double.compare(fps, lensProfile.fps) == 0
            && Double.compare(fpsWarm, lensProfile.fpsWarm) == 0
            && timestamp == lensProfile.timestamp) {
              return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return ((((((((((((((((((((lensId != null ? lensId.hashCode() : 0) * 31 +
        (recording ? 1 : 0)) * 31 + Double.hashCode(frameTimeMillis)) * 31 +
        Double.hashCode(frameTimeStandardDeviation)) * 31 + Double.hashCode(frameTimeWarmMillis))
        * 31 + Double.hashCode(frameTimeWarmStandardDeviation)) * 31 +
        Double.hashCode(trackingTimeMillis)) * 31 + Double.hashCode(engineTimeMillis)) * 31 +
        Double.hashCode(scriptTimeMillis)) * 31 + Double.hashCode(badFrames)) * 31 +
        Double.hashCode(firstFrameMillis)) * 31 + Double.hashCode(startFrameRatio)) * 31 +
        Double.hashCode(loadTimeMillis)) * 31 + Double.hashCode(loadTimeAndFiveFramesMillis)) * 31 +
        Double.hashCode(loadTimeAndTwentyFramesMillis)) * 31 + Double.hashCode(unloadTimeMillis))
        * 31 + Double.hashCode(gpuTimeMillis)) * 31 + Double.hashCode(gpuTimeWarmMillis)) * 31 +
        Double.hashCode(fps)) * 31 + Double.hashCode(fpsWarm)) * 31 + Long.hashCode(timestamp);
  }

  @Override
  public String toString() {
    return "LensProfile(lensId=" + lensId + ", recording=" + recording + ", frameTimeMillis=" +
        frameTimeMillis + ", frameTimeStandardDeviation=" + frameTimeStandardDeviation +
        ", frameTimeWarmMillis=" + frameTimeWarmMillis + ", frameTimeWarmStandardDeviation=" +
        frameTimeWarmStandardDeviation + ", trackingTimeMillis=" + trackingTimeMillis +
        ", engineTimeMillis=" + engineTimeMillis + ", scriptTimeMillis=" + scriptTimeMillis +
        ", badFrames=" + badFrames + ", firstFrameMillis=" + firstFrameMillis +
        ", startFrameRatio=" + startFrameRatio + ", loadTimeMillis=" + loadTimeMillis +
        ", loadTimeAndFiveFramesMillis=" + loadTimeAndFiveFramesMillis +
        ", loadTimeAndTwentyFramesMillis=" + loadTimeAndTwentyFramesMillis + ", unloadTimeMillis=" +
        unloadTimeMillis + ", gpuTimeMillis=" + gpuTimeMillis + ", gpuTimeWarmMillis=" +
        gpuTimeWarmMillis + ", fps=" + fps + ", fpsWarm=" + fpsWarm + ", timestamp=" + timestamp +
        ")";
  }

  public LensProfile(String lensId2, boolean recording2, double frameTimeMillis2,
      double frameTimeStandardDeviation2, double frameTimeWarmMillis2,
      double frameTimeWarmStandardDeviation2, double trackingTimeMillis2, double engineTimeMillis2,
      double scriptTimeMillis2, double badFrames2, double firstFrameMillis2,
      double startFrameRatio2, double loadTimeMillis2, double loadTimeAndFiveFramesMillis2,
      double loadTimeAndTwentyFramesMillis2, double unloadTimeMillis2, double gpuTimeMillis2,
      double gpuTimeWarmMillis2, double fps2, double fpsWarm2, long timestamp2) {
    super(timestamp2, null);
    Preconditions6.checkNotNull(lensId2, "lensId");
    lensId = lensId2;
    recording = recording2;
    frameTimeMillis = frameTimeMillis2;
    frameTimeStandardDeviation = frameTimeStandardDeviation2;
    frameTimeWarmMillis = frameTimeWarmMillis2;
    frameTimeWarmStandardDeviation = frameTimeWarmStandardDeviation2;
    trackingTimeMillis = trackingTimeMillis2;
    engineTimeMillis = engineTimeMillis2;
    scriptTimeMillis = scriptTimeMillis2;
    badFrames = badFrames2;
    firstFrameMillis = firstFrameMillis2;
    startFrameRatio = startFrameRatio2;
    loadTimeMillis = loadTimeMillis2;
    loadTimeAndFiveFramesMillis = loadTimeAndFiveFramesMillis2;
    loadTimeAndTwentyFramesMillis = loadTimeAndTwentyFramesMillis2;
    unloadTimeMillis = unloadTimeMillis2;
    gpuTimeMillis = gpuTimeMillis2;
    gpuTimeWarmMillis = gpuTimeWarmMillis2;
    fps = fps2;
    fpsWarm = fpsWarm2;
    timestamp = timestamp2;
  }

  @Override
  public final long getTimestamp() {
    return this.timestamp;
  }
}
