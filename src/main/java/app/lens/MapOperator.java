package app.lens;

public final class MapOperator<T, U> extends SourceWrappingSingle<T, U> {
    public final Mapper2<? super T, ? extends U> mapper;

    public MapOperator(FloatValue<T> source, Mapper2<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ResultObserver<? super U> s) {
        if (s instanceof FilterPredicate) {
            this.source.subscribe(new ConditionalMapSubscriber<>((FilterPredicate) s, this.mapper));
        } else {
            this.source.subscribe(new MapSubscriber2<>(s, this.mapper));
        }
    }
}
