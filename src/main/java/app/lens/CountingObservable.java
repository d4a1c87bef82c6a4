package app.lens;

public final class CountingObservable<T> extends Single<Long> implements ObservableFusion<Long> {

    public final ObservableSource2<T> source;

    public CountingObservable(ObservableSource2<T> source) {
        this.source = source;
    }

    @Override
    public Observable<Long> getObservable() {
        return new CountObservable<>(this.source);
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> downstream) {
        source.subscribe(new CountingSubscriber(downstream));
    }
}
