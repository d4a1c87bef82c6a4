package app.lens;

public final class MapObservable<T, U> extends UpstreamOperator<T, U> {
    public final Mapper2<? super T, ? extends U> mapper;

    public MapObservable(ObservableSource2<T> source,
                         Mapper2<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer3<? super U> s) {
        source.subscribe(new MapSubscriber<>(s, mapper));
    }
}
