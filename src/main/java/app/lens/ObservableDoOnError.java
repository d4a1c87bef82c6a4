/*
 * Operator that wraps each subscriber in an error-routing observer holding the error predicate and
 * subscribes that wrapper to the upstream source, which must be a SourceObservable5 because it is
 * cast to one.
 */
package app.lens;

public final class ObservableDoOnError<T> extends SourceMapper2<T, T> {
    public final Predicate<? super Throwable> onError;

    public ObservableDoOnError(ObservableSource<T> source,
                               Predicate<? super Throwable> onError) {
        super(source);
        this.onError = onError;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        ObservableSource<T> source = this.source;
        // A new wrapper is made for every subscription, so subscribers don't share state.
        ErrorRoutingObserver observer = new ErrorRoutingObserver<>(t, onError);
        ((SourceObservable5) source).subscribe(observer);
    }
}
