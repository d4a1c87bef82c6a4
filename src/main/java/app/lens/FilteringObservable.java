package app.lens;

public final class FilteringObservable<T> extends SourceMapper2<T, T> {
    public final Predicate<? super T> predicate;

    public FilteringObservable(ObservableSource<T> source,
                               Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> downstream) {
        ((SubscribableSource) source).subscribe(new FilteringObserver2<>(downstream, predicate));
    }
}
