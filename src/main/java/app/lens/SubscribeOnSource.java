package app.lens;

import com.belrorix.camerakit.internal.vg8;

public final class SubscribeOnSource<T> extends AbstractObservableWithUpstream<T, T> {
  public final ExtensionMarker scheduler;

  public SubscribeOnSource(Observable<T> source, ExtensionMarker scheduler) {
    super(source);
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(Observer3<? super T> observer) {
    vg8 parent = new vg8<>(observer);
    observer.onSubscribe(parent);

    source.subscribe(parent);

    ((TaskScheduler) scheduler).schedule(parent.n);
  }
}
