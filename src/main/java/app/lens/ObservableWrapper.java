package app.lens;

public final class ObservableWrapper<T> extends ObservableBase<T, T> {
    @Override
    public void subscribeActual(Observer<? super T> v) {
        this.source.subscribe(new SafeObserver<>(v));
    }

    public ObservableWrapper(ObservableSource2<T> t) {
        super(t);
    }
}
