package app.lens;

public final class ObservableDelay<T> extends AbstractObservableOperator<T, T> {
    public final long count;

    public ObservableDelay(ObservableSource2<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        this.source.subscribe(new SkipFirstObserver<>(observer, this.count));
    }
}
