/*
 * Operator that, for each subscriber, subscribes to the source an ErrorFallbackObserver wrapping
 * that subscriber and the onError mapper, so each subscription subscribes to the source again.
 */
package app.lens;

public final class OnErrorReturnOperator<T> extends SourceWrappingObservable<T, T> {
    public final Mapper2<? super Throwable, ? extends T> onError;

    public OnErrorReturnOperator(ObservableSource2<T> source, Mapper2<? super Throwable, ? extends T> onError) {
        super(source);
        this.onError = onError;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        this.source.subscribe(new ErrorFallbackObserver<>(observer, this.onError));
    }
}
