package app.lens;

public final class ObservableDelayedValue<T> extends BaseObservable<T, T> {
    public final boolean emitOnComplete;
    public final long delay;
    public final T value;

    public ObservableDelayedValue(ObservableSource2<T> observableSource2, long j, T t, boolean z) {
        super(observableSource2);
        this.delay = j;
        this.value = t;
        this.emitOnComplete = z;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer3) {
        this.source.subscribe(new ElementAtSubscriber2<>(observer3, this.delay, this.value, this.emitOnComplete));
    }
}
