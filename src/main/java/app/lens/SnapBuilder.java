package app.lens;

public final class SnapBuilder extends AbstractMessageBuilder2<MetricsReport, SnapBuilder> {
    public SnapBuilder() {
        super(MetricsReport.getDefaultInstance());
    }
}
