package app.lens;

/** An observable that subscribes a given source when subscribed. */
public final class DeferredSourceObservable<T> extends Observable<T> {
  public final Subscribable<? extends T> source;

  public DeferredSourceObservable(Subscribable<? extends T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(final Observer3<? super T> observer) {
    source.subscribe(new ForwardingSubscriber(observer));
  }
}
