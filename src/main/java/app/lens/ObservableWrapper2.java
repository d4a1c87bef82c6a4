/*
 * Adapts an ObservableSource2 to SourceObservable5. Each subscription subscribes the source anew
 * with the downstream observer wrapped in a SingleElementObserver.
 */
package app.lens;

public final class ObservableWrapper2<T> extends SourceObservable5<T> {
    public final ObservableSource2<T> source;

    @Override
    public void subscribeActual(fz5<? super T> observer) {
        source.subscribe(new SingleElementObserver<>(observer));
    }

    public ObservableWrapper2(ObservableSource2<T> source) {
        super();
        this.source = source;
    }
}
