/*
 * Watches lens download events. Each LensDownloadFailed pushes one LensDownloadMetric to the
 * downloader's analytics event handler; other event kinds are ignored.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class LensErrorReporter<T> implements EventConsumer {
    public final LensDownloader reporter;
    public final Stopwatch clock;

    @Override
    public void accept(Object o) {
        LensDownloadEvent event = (LensDownloadEvent) o;
        if (event instanceof LensDownloadFailed) {
            // The metric carries the failed lens id and the stopwatch's elapsed milliseconds,
            // passed to NetworkLoadSource. It also carries the fixed values i81.CHECKSUM and
            // g71.UNKNOWN.
            reporter.analyticsEventHandler.pushLensEvent(new LensDownloadMetric(
                    new LensContent(((LensDownloadFailed) event).lens.lensId, "UNKNOWN"),
                    new NetworkLoadSource(clock.elapsed(TimeUnit.MILLISECONDS), 0L, null),
                    com.belrorix.camerakit.internal.i81.CHECKSUM, com.belrorix.camerakit.internal.g71.UNKNOWN, null));
        }
    }

    public LensErrorReporter(LensDownloader reporter, Stopwatch clock) {
        this.reporter = reporter;
        this.clock = clock;
    }
}
