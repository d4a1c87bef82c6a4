package app.lens;

public final class MetricBuilder extends KEventBuilderExternal<LensStudioEvent19, MetricBuilder> {
    public MetricBuilder() {
        super(LensStudioEvent19.getDefaultInstance());
    }
}
