package app.lens;

public abstract class SubscribableStream implements LensSource {
  static {
    new StreamCompanion();
  }

  @Override
  public EventStream<Object> getObservable() {
    EventStream<Object> stream = StreamHooks.wrap(new com.belrorix.camerakit.internal.LazyCoreProvider(this));
    com.belrorix.camerakit.internal.LensComponentFactory tag = com.belrorix.camerakit.internal.LensComponentFactory.LOOKSERY;
    return stream;
  }

  @Override
  public StreamSubscription getScheduler() {
    StreamSubscription subscription = getObservable().subscribe();
    NullChecks.checkExpression(subscription, "observe().subscribe()");
    return subscription;
  }
}
