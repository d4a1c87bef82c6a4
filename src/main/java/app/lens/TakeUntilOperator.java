/*
 * Subscribes the observer to the wrapper first, then subscribes the other source to the wrapper's
 * inner observer, and subscribes the main source last, so the other source is already listening
 * when main values start to flow.
 */
package app.lens;

import com.belrorix.camerakit.internal.ea8;

public final class TakeUntilOperator<T, U> extends SourceWrappingSingle<T, T> {

  public final Subscribable<? extends U> otherSource;

  public TakeUntilOperator(
      FloatValue<T> source, Subscribable<? extends U> otherSource) {
    super(source);
    this.otherSource = otherSource;
  }

  @Override
  public void subscribeActual(ResultObserver<? super T> observer) {
    ea8 parent = new ea8<>(observer);
    observer.onSubscribe(parent);
    otherSource.subscribe(parent.p);
    source.subscribe(parent);
  }
}
