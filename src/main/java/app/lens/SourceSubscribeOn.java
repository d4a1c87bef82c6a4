package app.lens;

import com.belrorix.camerakit.internal.jk8;

public final class SourceSubscribeOn<T> extends Single<T> {
  public final ValueSource<T> source;

  public final ExtensionMarker scheduler;

  public SourceSubscribeOn(ValueSource<T> source, ExtensionMarker scheduler) {
    this.source = source;
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(Observer2<? super T> observer) {
    ExtensionMarker scheduler = this.scheduler;

    jk8 parent = new jk8<>(observer, source);
    ((TaskScheduler) scheduler).schedule(parent);
  }
}
