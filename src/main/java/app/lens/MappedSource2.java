package app.lens;

public final class MappedSource2<T, R> extends Observable<R> {
  public final ObservableSource<? extends T> source;
  public final Function<? super T, ? extends R> mapper;

  public MappedSource2(ObservableSource<? extends T> source,
      Function<? super T, ? extends R> mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public void subscribeActual(Observer2<? super R> observer) {
    source.subscribe(new MapObserver2<>(observer, mapper));
  }
}
