package app.lens;

public final class DeferredObservable<T> extends SingleStream<T> {
    public final ValueConsumer2<? super Releasable> onSubscribe;
    public final SubscribableSource<T> source;

    public DeferredObservable(SubscribableSource<T> source, ValueConsumer2<? super Releasable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        this.source.subscribe(new SubscriptionGuard<>(observer, this.onSubscribe));
    }
}
