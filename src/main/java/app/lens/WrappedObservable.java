package app.lens;

public final class WrappedObservable<T> extends Observable2<T> {
    public final ObservableSource2<T> source;

    public WrappedObservable(ObservableSource2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer3<? super T> s) {
        this.source.subscribe(s);
    }
}
