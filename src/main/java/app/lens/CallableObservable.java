package app.lens;

import com.belrorix.camerakit.internal.DeferredResult;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends FloatValue<T> implements Callable<T> {
  public final Callable<? extends T> callable;

  public CallableObservable(Callable<? extends T> callable) {
    this.callable = callable;
  }

  @Override
  public T call() throws Exception {
    return Preconditions.checkNotNull(callable.call(), "The callable returned a null value");
  }

  @SuppressWarnings("unchecked")
  @Override
  public void subscribeActual(ResultObserver<? super T> observer) {
    DeferredResult d = new DeferredResult<>(observer);
    observer.onSubscribe(d);
    Object value;
    try {
      value = Preconditions.checkNotNull(callable.call(),
              "The callable returned a null value");
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      // 4 marks the result as already disposed
      if (d.get() == 4) {
        ReactiveHooks.reportError(e);
      } else {
        observer.onError(e);
      }
      return;
    }
    d.complete(value);
  }
}
