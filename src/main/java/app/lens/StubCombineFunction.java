package app.lens;

public final class StubCombineFunction<T, R> implements Mapper2 {
    public final GrpcMetricEventPublisher publisher;
    public final Iterable iterable;

    public StubCombineFunction(GrpcMetricEventPublisher sourceSingle, Iterable iterable) {
        this.publisher = sourceSingle;
        this.iterable = iterable;
    }

    @Override
    public Object apply(Object obj) {
        MetricsStub metricsStub = (MetricsStub) obj;
        Preconditions6.checkNotNull(metricsStub, "stub");
        return AssemblyHooks.onAssembly(new StubSubscribeAction<>(this, metricsStub));
    }
}
