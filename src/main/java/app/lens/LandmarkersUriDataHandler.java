package app.lens;

import com.belrorix.camerakit.internal.DebugTag;
import com.belrorix.camerakit.internal.DeferredRequestSupplier;

public final class LandmarkersUriDataHandler implements UriDataHandler {
    public final Clock2 clock;
    public final RpcService channel;
    public final PublishSubject4<UriRequest2> requestSubject;
    public final Single2<LandmarkersBlockingStub> blockingStub;
    public final ValueConsumer2<UriRequest2> responseObservable;
    public final ValueHolder responseTransformerLazy;

    public LandmarkersUriDataHandler(RpcService channel, ThreadedDispatchers qualifiedSchedulers, TransformerFactory<IndexedItem> responseTransformer,
                                     Clock2 clock) {
        Preconditions6.checkNotNullParameter(channel, "channel");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkNotNullParameter(responseTransformer, "responseTransformer");
        Preconditions6.checkNotNullParameter(clock, "clock");

        this.channel = channel;
        this.clock = clock;
        PublishSubject4<UriRequest2> subject = PublishSubject4.create();
        Preconditions6.checkNotNullExpressionValue(subject, "PublishSubject.create<UriDataHandler.Request>()");

        this.requestSubject = subject;
        Single2 stubCall = Single2.fromCallable(new ResultCallable<>(this));
        Preconditions6.checkNotNullExpressionValue(stubCall, "Single\n        .fromCall\u2026ngStub(channel)\n        }");
        Single2 tracedStub = RxExtensionsKt2.asyncTrace(stubCall, "GrpcLensLandmarkersUriDataHandler.blockingStub");

        DebugTag tag = DebugTag.LOOKSERY;
        this.blockingStub = tracedStub;
        this.responseObservable = new ActionConsumer6<>(this);
        this.responseTransformerLazy = LazyFactory.createLazyDefault(new DeferredRequestSupplier(this, qualifiedSchedulers, responseTransformer));
    }

    @Override
    public boolean handles(UriRequest2 request) {
        Preconditions6.checkNotNullParameter(request, "request");
        return MarkerMetadataUrls.MARKER_METADATA_URLS.contains(request.uri);
    }

    @Override
    public ValueConsumer2<UriRequest2> getConsumer() {
        return this.responseObservable;
    }

    @Override
    public Observable2<LandmarkersResult> getObservable() {
        return (Observable2) this.responseTransformerLazy.getValue();
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
