package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.cv8;
import com.belrorix.camerakit.internal.sq0;
import com.belrorix.camerakit.internal.tq0;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class FrameEventTracker implements Closeable {

    public final LensImageProcessor session;
    public final DisposableResource disposable;
    public final Closeable stream;
    public final long startTimeMillis;
    public final ImageProcessor.Input input;
    public final cv8 stats;

    public FrameEventTracker(
            LensImageProcessor session,
            DisposableResource disposable,
            Closeable stream,
            long startTimeMillis,
            ImageProcessor.Input input, cv8 stats)
    {
        this.session = session;
        this.disposable = disposable;
        this.stream = stream;
        this.startTimeMillis = startTimeMillis;
        this.input = input;
        this.stats = stats;
    }

    @Override
    public final void close() throws IOException {
        disposable.dispose();
        stream.close();

        SnapCreateEvent event = new SnapCreateEvent(
                this.input.q() ? sq0.FRONT : sq0.BACK,
                (double)(this.session.wallClock.now(TimeUnit.MILLISECONDS) - this.startTimeMillis) / (double)1000.0F,
                tq0.IMAGE,
                OriginTypeMapper.map((OriginType) this.stats.l),
                this.session.systemClock.now(TimeUnit.MILLISECONDS)
        );
        ValueConsumer6<TimestampedEvent> reporter = this.session.businessMetricEventReporter;
        reporter.accept(event);
    }
}
