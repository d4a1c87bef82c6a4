package app.lens;

import com.belrorix.camerakit.internal.k18;
import com.belrorix.camerakit.internal.z18;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base observer holding a single upstream {@link Disposable}; a repeated subscription
 * is disposed and reported as an error.
 */
public abstract class DisposableObserver<T> implements Observer3<T>, Disposable {

  public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

  @Override
  public final void onSubscribe(Disposable next) {
    AtomicReference ref = this.upstream;
    Class type = getClass();
    Objects.requireNonNull(next, "next is null");
    if (!ref.compareAndSet(null, next)) {
      next.dispose();
      if (ref.get() != z18.DISPOSED) {
        String name = type.getName();
        ReactiveHooks.reportError(new k18("It is not allowed to subscribe with a(n) " + name
            + " multiple times. Please create a fresh instance of " + name
            + " and subscribe that to the target source instead."));
      }
    }
  }

  @Override
  public final void dispose() {
    z18.a(this.upstream);
  }

  @Override
  public final boolean isDisposed() {
    return upstream.get() == z18.DISPOSED;
  }
}
