/*
 * Ties a disposable resource and a stream to a timed span: construction records the start time,
 * and close releases both and then reports how long the span lasted as a SnapCreateEvent through
 * the session's business metric reporter.
 */
package app.lens;

import com.belrorix.camerakit.internal.cv8;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ClosableSession implements Closeable {
    public final com.belrorix.camerakit.internal.tq0 eventTag;
    public final long startTimeMillis;
    public final com.belrorix.camerakit.internal.sq0 eventSink;

    public final LensImageProcessor session;

    @Override
    public final void close() throws IOException {
        // Resource first, stream second, metric last; an exception from either release ends close
        // before the report is sent.
        this.resource.dispose();
        this.stream.close();
        // Elapsed time comes from the session wall clock and is sent in seconds, so 1500 ms
        // reports 1.5, while the event timestamp comes from the system clock.
        long elapsedTime = this.session.wallClock.now(TimeUnit.MILLISECONDS) - this.startTimeMillis;
        this.session.businessMetricEventReporter.report(new SnapCreateEvent(this.eventSink, ((double) elapsedTime) / 1000.0d, this.eventTag, OriginTypeMapper.map((OriginType) this.eventInfo.l), this.session.systemClock.now(TimeUnit.MILLISECONDS)));
    }

    public final Closeable stream;
    public final cv8 eventInfo;
    public final Disposable resource;

    public ClosableSession(LensImageProcessor session, Disposable resource, Closeable stream, long startTimeMillis, com.belrorix.camerakit.internal.sq0 eventSink, com.belrorix.camerakit.internal.tq0 eventTag, cv8 eventInfo) {
        this.session = session;
        this.resource = resource;
        this.stream = stream;
        this.startTimeMillis = startTimeMillis;
        this.eventSink = eventSink;
        this.eventTag = eventTag;
        this.eventInfo = eventInfo;
    }

}
