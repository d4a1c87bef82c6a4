package app.lens;

import com.belrorix.camerakit.internal.Os2;

public final class GrpcMetricEventPublisher<T> implements IterableCombiner<T> {
    public final Function4<Iterable<? extends T>, MetricsStub, TypedMarker3<Iterable<? extends T>>, Clock2, UnitValue> batchPublisher;
    public final ChannelProvider<RpcService> channelProvider;
    public final SingleValueSource<MetricsStub> blockingStub;
    public final QualifiedSchedulers schedulers;
    public final TransformerFactory<IndexedItem> responseTransformer;
    public final Clock2 wallClock;

    public GrpcMetricEventPublisher(Function4<? super Iterable<? extends T>, ? super MetricsStub, ? super TypedMarker3<Iterable<T>>, ? super Clock2, UnitValue> batchMetricEventPublisher, ChannelProvider<? extends RpcService> channelProvider, QualifiedSchedulers qualifiedSchedulers, TransformerFactory<IndexedItem> responseTransformer, Clock2 wallClock) {
        Preconditions6.checkNotNull(batchMetricEventPublisher, "batchMetricEventPublisher");
        Preconditions6.checkNotNull(channelProvider, "channelProvider");
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkNotNull(responseTransformer, "responseTransformer");
        Preconditions6.checkNotNull(wallClock, "wallClock");
        this.batchPublisher = (Function4) batchMetricEventPublisher;
        this.channelProvider = (ChannelProvider<RpcService>) channelProvider;
        this.schedulers = qualifiedSchedulers;
        this.responseTransformer = responseTransformer;
        this.wallClock = wallClock;
        SingleValueSource stub = SingleValueSource.fromCallable(new ManagerCallable<>(this));
        Preconditions6.checkExpressionNotNull(stub, "fromCallable {\n         \u2026nnelProvider())\n        }");
        SingleValueSource tracedStub = RxExtensionsKt2.asyncTrace(stub, "GrpcMetricEventPublisher.blockingStub");
        Os2 feature = Os2.LOOKSERY;
        this.blockingStub = tracedStub;
    }

    @Override // app.lens.IterableCombiner
    public SingleValueSource<Iterable<T>> combineLatest(Iterable<? extends T> iterable) {
        Preconditions6.checkNotNull(iterable, "events");
        SingleValueSource published = this.blockingStub.flatMap(new StubPublishFunction<>(this, iterable)).compose(this.responseTransformer.transformerFor(new EventPairConsumer(3)));
        Preconditions6.checkExpressionNotNull(published, "blockingStub\n           …cy.Custom(maxCount = 3)))");
        Os2 feature = Os2.LOOKSERY;
        SingleValueSource result = published.withValue(iterable).observeOn(this.schedulers.network());
        Preconditions6.checkExpressionNotNull(result, "blockingStub\n           …fiedSchedulers.network())");
        return result;
    }
}
