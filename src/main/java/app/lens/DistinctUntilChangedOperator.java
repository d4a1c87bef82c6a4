package app.lens;

public final class DistinctUntilChangedOperator<T, K> extends SourceWrappingSingle<T, T> {
    public final Mapper2<? super T, K> keyExtractor;
    public final PairPredicate<? super K, ? super K> keyComparator;

    public DistinctUntilChangedOperator(FlowSource<T> source, Mapper2<? super T, K> keyExtractor, PairPredicate<? super K, ? super K> keyComparator) {
        super(source);
        this.keyExtractor = keyExtractor;
        this.keyComparator = keyComparator;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        FlowSource<T> upstream;
        if (observer instanceof FilterPredicate) {
            upstream = this.source;
            FilterPredicate filterObserver = (FilterPredicate) observer;
            DistinctFilter observer2 = new DistinctFilter<>(filterObserver, keyExtractor, keyComparator);
            upstream.subscribe(observer2);
            return;
        }
        upstream = this.source;
        DistinctUntilChangedSubscriber observer3 = new DistinctUntilChangedSubscriber<>(observer, keyExtractor, keyComparator);
        upstream.subscribe(observer3);
    }
}
