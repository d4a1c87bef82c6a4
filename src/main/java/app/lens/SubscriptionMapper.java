package app.lens;

public final class SubscriptionMapper<T, R> implements Function {

    public final CameraScreenBinder repository;
    public final LensEventSource6 client;

    @Override
    public Object apply(Object it) {
        Preconditions6.checkNotNull(it, "");
        return EventStream.combineLatest(this.client.observe(), this.repository.cameraLifecycle).switchMap(new CameraSourceSubscriber<>(this));
    }

    public SubscriptionMapper(CameraScreenBinder repository, CameraOptions options, LensEventSource6 client, ValueProvider firstProvider, ValueProvider secondProvider) {
        this.repository = repository;
        this.client = client;
    }
}
