/*
 * Turns each applied-lens timing record into a lens swipe event and reports it through the
 * session's business metric reporter, stamped with the session clock's current time in
 * milliseconds.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class AnalyticsEventConsumer<T> implements ValueConsumer2 {
  public final LensTrackingSession reporter;

  public AnalyticsEventConsumer(LensTrackingSession reporter) {
    this.reporter = reporter;
  }

  @Override
  public void accept(Object input) {
    AppliedLensTimings timings = (AppliedLensTimings) input;
    LensTrackingSession lensTrackingSession = this.reporter;
    Statistic processingStatistic = timings.processingStatistic;
    long videoRecordingDurationMillis = timings.videoRecordingDurationMillis;
    // All durations go out in seconds, and the apply time excludes the recording time, so an apply
    // time of 5000 ms with a recording time of 2000 ms reports 3.0 and 2.0.
    lensTrackingSession.businessMetricEventReporter.report(new LensSwipeEvent(
        timings.lensId.value,
        processingStatistic.average,
        processingStatistic.standardDeviation,
        timings.cameraFpsAverage,
        (timings.applyDurationMillis - videoRecordingDurationMillis) / 1000.0,
        videoRecordingDurationMillis / 1000.0,
        timings.loadingLatencyMillis / 1000.0,
        lensTrackingSession.clock.currentTime(TimeUnit.MILLISECONDS)));
  }
}
