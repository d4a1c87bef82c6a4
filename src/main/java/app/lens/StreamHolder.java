/*
 * Adapts a stream: getObservable hands this holder to ProviderObservables.from, and getScheduler
 * subscribes to the stream with no callbacks and returns that Disposable, so each call starts a
 * new subscription.
 */
package app.lens;

/**
 * Wraps an {@link Observable2} as an {@link ObservableSourceProvider}.
 */
public final class StreamHolder implements ObservableSourceProvider {

  public final Observable2 stream;

  public StreamHolder(Observable2 stream) {
    this.stream = stream;
  }

  @Override public Observable2<Object> getObservable() {
    return ProviderObservables.from(this);
  }

  @Override public Disposable getScheduler() {
    Disposable subscription = stream.subscribe();
    Preconditions6.checkValue(subscription, "stream.subscribe()");
    return subscription;
  }
}
