package app.lens;

/**
 * Provides a no-op lens data source implementation.
 */
public final class EmptyDataSource implements LensDataSource {

    /**
     * Shared instance.
     */
    public static final EmptyDataSource INSTANCE = new EmptyDataSource();

    @Override
    public Observable<LensDataStatus> statuses() {
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public ValueConsumer2<UriAssetRequest> requestConsumer() {
        ConsumerDefaults defaults = ConsumerDefaults.INSTANCE;
        return NoOpConsumer.INSTANCE;
    }

    @Override
    public Observable<LensDataUpdate> updates() {
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
        return empty;
    }
}
