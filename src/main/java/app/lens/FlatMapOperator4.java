package app.lens;

public final class FlatMapOperator4<T, U> extends ObservableOperator<T, T> {
    public final Function<? super T, ? extends ObservableSource2<U>> mapper;

    public FlatMapOperator4(ObservableSource2<T> observableSource2, Function<? super T, ? extends ObservableSource2<U>> function) {
        super(observableSource2);
        this.mapper = function;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer) {
        this.source.subscribe(new SelectorObserver<>(new SerializedEmitter<>(observer, false), this.mapper));
    }
}
