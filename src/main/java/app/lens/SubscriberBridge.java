package app.lens;

public final class SubscriberBridge<T> implements Observer3<T>, Cancellable2 {
    public final ResultObserver<? super T> downstream;
    public Disposable subscription;

    @Override
    public void onNext(final T item) {
        this.downstream.onNext(item);
    }

    @Override
    public void onError(final Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public void onSubscribe(final Disposable d) {
        this.subscription = d;
        this.downstream.onSubscribe(this);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void request(final long l) {
    }

    @Override
    public void cancel() {
        this.subscription.dispose();
    }

    public SubscriberBridge(final ResultObserver<? super T> downstream) {
        this.downstream = downstream;
    }
}
