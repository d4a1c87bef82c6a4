package app.lens;

public final class LensConfigBuilder2 extends AbstractMessageBuilder2<MetricsBatch, LensConfigBuilder2> {
    public LensConfigBuilder2() {
        super(MetricsBatch.getDefaultInstance());
    }
}
