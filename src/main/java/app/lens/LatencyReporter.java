package app.lens;

import java.util.concurrent.TimeUnit;

public final class LatencyReporter<T> implements ValueConsumer2 {

    public final LoadingLatencyTracker tracker;

    @Override
    public void accept(Object o) {
        LensLoadingLatency loadingLatency = (LensLoadingLatency) o;
        long loadingLatencyInMs = loadingLatency.latencyMillis;

        long currentTime = tracker.systemClock.currentTime(TimeUnit.MILLISECONDS);
        tracker.operationalMetricEventReporter.report(
                new TimerMetric(
                        "lens.core_loading_latency",
                        currentTime,
                        loadingLatencyInMs
                )
        );
    }

    public LatencyReporter(LoadingLatencyTracker tracker) {
        this.tracker = tracker;
    }
}
