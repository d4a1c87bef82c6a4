package app.lens;

public final class ObservableFromSource<T> extends BaseObservable {

  public final Subscribable<T> source;

  public ObservableFromSource(Subscribable<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer2 observer) {
    source.subscribe(new ObserverWrapper<>(observer));
  }
}
