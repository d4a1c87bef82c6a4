package app.lens;

/**
 * Adapts an {@link ObservableSource2} to an {@link Observable}.
 */
public final class ObservableAdapter<T> extends AbstractObservable implements ObservableProvider<T> {
  public final ObservableSource2<T> source;

  public ObservableAdapter(ObservableSource2<T> source) {
    this.source = source;
  }

  @Override
  public Observable<T> getObservable() {
    return new WrappedObservable2<>(source);
  }

  @Override public void subscribeActual(final Observer<? super T> observer) {
    source.subscribe(new ForwardingObserver4<>(observer));
  }
}
