/*
 * Sits between an upstream Disposable and a downstream observer: onSubscribe stores the upstream
 * and passes itself downstream only when z18.a returns true for the stored and new values, and
 * dispose and isDisposed delegate to that upstream.
 */
package app.lens;

import com.belrorix.camerakit.internal.z18;

/**
 * Forwards every signal to a downstream observer and disposes through the upstream.
 *
 * @param <T> the value type
 */
public final class SafeObserver<T> implements Observer3<T>,
    Disposable {

  public final Observer3<? super T> downstream;

  public Disposable upstream;

  public SafeObserver(Observer3<? super T> downstream) {
    this.downstream = downstream;
  }

  @Override
  public void onNext(T value) {
    downstream.onNext(value);
  }

  @Override
  public void onComplete() {
    downstream.onComplete();
  }

  @Override
  public void onError(Throwable ex) {
    downstream.onError(ex);
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (z18.a(upstream, d)) {
      upstream = d;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void dispose() {
    // Throws NullPointerException if called before onSubscribe stored an upstream.
    upstream.dispose();
  }

  @Override
  public boolean isDisposed() {
    return upstream.isDisposed();
  }
}
