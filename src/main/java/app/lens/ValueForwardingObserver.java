package app.lens;

public final class ValueForwardingObserver<T> implements Observer3<T> {

    public final Observer3<? super T> downstream;
    public final LatestValueHolder<T> valueHolder;

    public ValueForwardingObserver(
            Observer3<? super T> downstream,
            LatestValueHolder<T> valueHolder) {
        this.downstream = downstream;
        this.valueHolder = valueHolder;
    }

    @Override
    public void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public void onSubscribe(StreamHandle handle) {
        this.downstream.onSubscribe(handle);

        // Replay the held value to the new subscriber unless it was already disposed.
        T currentValue = valueHolder.value;

        if (currentValue != null && !handle.isDisposed()) {
            this.downstream.onNext(currentValue);
        }
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }
}
