package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.xo0;

import java.util.concurrent.TimeUnit;

public final class ContentMetricsTracker implements Observer3 {
    public final xo0 contentType;
    public final ValueConsumer6<CustomDimensionEvent> operationalReporter;
    public final ValueConsumer6<TimestampedEvent> businessReporter;
    public final Clock2 clock;

    public ContentMetricsTracker(xo0 lensesContentType, ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter, ValueConsumer6<TimestampedEvent> businessMetricEventReporter, Clock2 clock) {
        Preconditions6.checkNotNull(lensesContentType, "lensesContentType");
        Preconditions6.checkNotNull(operationalMetricEventReporter, "operationalMetricEventReporter");
        Preconditions6.checkNotNull(businessMetricEventReporter, "businessMetricEventReporter");
        Preconditions6.checkNotNull(clock, "clock");
        this.contentType = lensesContentType;
        this.operationalReporter = operationalMetricEventReporter;
        this.businessReporter = businessMetricEventReporter;
        this.clock = clock;
    }

    public ContentMetricsTracker(xo0 lensesContentType, ValueConsumer6 operationalMetricEventReporter, ValueConsumer6 businessMetricEventReporter, Clock2 clock, int mask, ViewBuilderMarker marker) {
        this(lensesContentType, operationalMetricEventReporter, businessMetricEventReporter, (mask & 8) != 0 ? SystemClock2.instance : clock);
    }

    @Override
    public void onError(Throwable th) {
        Preconditions6.checkNotNull(th, "");
        throw ContentMetricsTracker.<RuntimeException>sneakyThrow(th);
    }

    @Override
    public void onEvent(Object obj) {
        NoopBase f = (NoopBase) obj;
        Preconditions6.checkNotNull(f, "event");
        f.toString();
        long a = this.clock.now(TimeUnit.MILLISECONDS);
        if (!(f instanceof UntrackedEvent)) {
            if (f instanceof AbstractSessionBinding) {
                boolean z = f instanceof DownloadEndSuccess;
                String status;
                if (z) {
                    status = "success";
                } else if (f instanceof DownloadSuccess) {
                    status = String.valueOf(((DownloadSuccess) f).code);
                } else {
                    throw new vq8();
                }
                CustomDimensionEvent finished = new CounterMetric("download_finished", a, 1).withDimension("content_type", this.contentType.toString()).withDimension("status", status);
                AbstractSessionBinding x = (AbstractSessionBinding) f;
                this.operationalReporter.accept(finished.withDimension("network_type", NetworkTypes.describe(x.getSessionConfig())));
                if (z) {
                    DownloadEndSuccess downloadEndSuccess = (DownloadEndSuccess) f;
                    this.operationalReporter.accept(new TimerMetric("download_latency", a, downloadEndSuccess.latencyMillis).withDimension("content_type", this.contentType.toString()).withDimension("network_type", NetworkTypes.describe(x.getSessionConfig())));
                    this.operationalReporter.accept(new HistogramMetric("download_size_kb", a, downloadEndSuccess.timestampMillis / 1000).withDimension("content_type", this.contentType.toString()));
                    xo0 type = this.contentType;
                    if (type == xo0.CONTENT) {
                        this.businessReporter.accept(new LensContentDownload(x.getSessionState().id.value, downloadEndSuccess.latencyMillis / 1000.0d, downloadEndSuccess.timestampMillis, false, a));
                    } else if (type == xo0.DEVICE_DEPENDENT_ASSET || type == xo0.REMOTE_ASSET) {
                        this.businessReporter.accept(new LensAssetDownload(x.getSessionState().id.value, downloadEndSuccess.latencyMillis / 1000.0d, downloadEndSuccess.timestampMillis, false, a));
                    }
                }
            } else if (f instanceof BaseLensRequest) {
                String str;
                if (f instanceof CacheHit) {
                    str = "cache_hit";
                } else if (f instanceof CacheMiss) {
                    str = "cache_miss";
                } else {
                    throw new vq8();
                }
                this.operationalReporter.accept(new CounterMetric(str, a, 1).withDimension("content_type", this.contentType.toString()));
            } else if (f instanceof ValidationFailure) {
                this.operationalReporter.accept(new CounterMetric("content_validation_failed", a, 1).withDimension("content_type", this.contentType.toString()));
                xo0 type = this.contentType;
                TimestampedEvent failure;
                if (type == xo0.CONTENT) {
                    failure = new LensContentValidationFailure(((ValidationFailure) f).content.id.value, a);
                } else if (type == xo0.DEVICE_DEPENDENT_ASSET || type == xo0.REMOTE_ASSET) {
                    failure = new LensAssetValidationFailure(((ValidationFailure) f).content.id.value, a);
                } else {
                    return;
                }
                this.businessReporter.accept(failure);
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Preconditions6.checkNotNull(disposable, "");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
