package app.lens;

public abstract class Observables {
    public static <I, O> Observable<O> empty(ObservableTransform<I, O> observableTransformer) {
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
        return empty;
    }
}
