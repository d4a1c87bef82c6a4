package app.lens;

public final class FilterOperator<T> extends SourceWrappingSingle<T, T> {
    public final Predicate<? super T> predicate;

    public FilterOperator(FloatValue<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> s) {
        if (s instanceof FilterPredicate) {
            this.source.subscribe(new FilterSubscriber<>((FilterPredicate) s, this.predicate));
        } else {
            this.source.subscribe(new BasicFilterSubscriber<>(s, this.predicate));
        }
    }
}
