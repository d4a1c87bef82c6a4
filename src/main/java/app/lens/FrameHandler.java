package app.lens;

public final class FrameHandler<T, R> implements Function {
    public final AnalyticsTransformer2 sink;

    @Override
    public final Object a(Object obj) {
        Preconditions6.i((ShownState4) obj, "");
        sink.analyticsEventHandler.a(DefaultEmptyAction.INSTANCE);
        return EmptyObservable3.EMPTY;
    }

    public FrameHandler(AnalyticsTransformer2 analyticsTransformer2) {
        this.sink = analyticsTransformer2;
    }
}
