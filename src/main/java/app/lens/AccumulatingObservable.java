package app.lens;

public final class AccumulatingObservable<T, R> extends Observable<R> {

    public final ValueProvider4<T> source;

    public final R seed;

    public final BiFunction2<R, ? super T, R> reducer;

    public AccumulatingObservable(ValueProvider4<T> source, R seed, BiFunction2<R, ? super T, R> reducer) {
        this.source = source;
        this.seed = seed;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(Observer2<? super R> observer) {
        this.source.subscribe(new ReduceSubscriber2<>(observer, this.reducer, this.seed));
    }
}
