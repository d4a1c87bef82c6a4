package app.lens;

public final class FilteredObservable2<T> extends SourceObservable5<T> {
    public final UpstreamSource<T> source;
    public final tb6<? super T> predicate;

    public FilteredObservable2(UpstreamSource<T> filterRequest, tb6<? super T> predicate) {
        this.source = filterRequest;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(fz5<? super T> observer) {
        this.source.subscribe(new FilteringObserver3<>(observer, this.predicate));
    }
}
