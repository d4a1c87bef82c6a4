package app.lens;

import com.belrorix.camerakit.internal.z08;

import java.util.concurrent.Callable;

public final class CallableSource<T> extends Single<T> {
  public final Callable<? extends T> callable;

  public CallableSource(Callable<? extends T> callable) {
    this.callable = callable;
  }

  @Override
  public void subscribeActual(Observer2<? super T> observer) {
    Disposable d = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
    observer.onSubscribe(d);
    z08 guard = (z08) d;
    if (guard.o()) {
      return;
    }

    Object v;
    try {
      v = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      if (!guard.o()) {
        observer.onError(e);
      } else {
        ReactiveHooks.reportError(e);
      }
      return;
    }

    if (!guard.o()) {
      observer.onNext2((T) v);
    }
  }
}
