/*
 * Unpacks a tuple of lens id, apply report and apply latency, then records through the analytics
 * relay, using the current time read from the relay clock in milliseconds.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.zq8;

import java.util.concurrent.TimeUnit;

// Records lens apply latency as a metric; latencies of at least 100 ms
// are also reported as events.
public final class LensApplyLatencyTracker<T> implements ValueConsumer2 {

    public final CameraUseCaseCallable analytics;

    @Override
    public void accept(Object o) {
        zq8 t = (zq8) o;
        LensId lensId = (LensId) t.l;
        wq8 report = (wq8) t.m;
        Long lensApplyLatency = (Long) t.n;
        long now = this.analytics.relay.clock.now(TimeUnit.MILLISECONDS);
        Boolean lensApplied = (Boolean) report.l;
        long submitLensLatency = ((Number) report.m).longValue();
        Preconditions6.checkNotNullExpression(lensApplied, "lensApplied");
        if (lensApplied) {
            // The timer metric carries the submit latency and is recorded only for applied lenses.
            this.analytics.relay.metrics.record(new TimerMetric("lens.apply_lens_latency", now, submitLensLatency));
        }
        // Report apply latency
        long latency = lensApplied ? lensApplyLatency.longValue() : submitLensLatency;
        if (latency >= 100) {
            this.analytics.relay.eventSink.record(new LensLatencyEvent(lensId.value, (double) latency / 1000.0d, now));
        }
    }

    public LensApplyLatencyTracker(CameraUseCaseCallable callable) {
        this.analytics = callable;
    }
}
