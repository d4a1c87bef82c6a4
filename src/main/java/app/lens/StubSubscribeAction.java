package app.lens;

public final class StubSubscribeAction<T> implements ResultCallback2 {
    public final StubCallSource source;
    public final MetricsStub stub;

    public StubSubscribeAction(StubCallSource source, MetricsStub metricsStub) {
        this.source = source;
        this.stub = metricsStub;
    }

    @Override
    public final void subscribe(TypedMarker3 typedMarker3) {
        Preconditions6.checkParameterNotNull(typedMarker3, "emitter");
        Function4 handler = this.source.sourceSingle.dispatcher;
        Iterable iterable = this.source.sourceIterable;
        MetricsStub stub2 = this.stub;
        Preconditions6.checkExpressionNotNull(stub2, "stub");
        handler.invoke(iterable, stub2, typedMarker3, this.source.sourceSingle.callOptions);
    }
}
