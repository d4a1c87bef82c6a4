package app.lens;

public final class ConfiguredObservable<T> extends Observable<T> {
    public final Observable<T> source;
    public final LatestValueHolder<T> config;

    public ConfiguredObservable(Observable<T> observable, LatestValueHolder<T> latestValueHolder) {
        this.source = observable;
        this.config = latestValueHolder;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        this.source.subscribe(new ValueForwardingObserver3(observer, this.config));
    }
}
