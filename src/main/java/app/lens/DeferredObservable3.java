/*
 * Observable that calls the supplier again for every subscriber and subscribes that observer to
 * the source it returns, so each subscriber gets its own source.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;

import java.util.concurrent.Callable;

public final class DeferredObservable3<T> extends Observable<T> {

  public final Callable<? extends ObservableSource2<? extends T>> supplier;

  public DeferredObservable3(Callable<? extends ObservableSource2<? extends T>> supplier) {
    this.supplier = supplier;
  }

  @Override
  public void subscribeActual(Observer3<? super T> observer) {
    ObservableSource2<? extends T> next;

    // A null source or an exception from the supplier is reported, and the observer still receives
    // onSubscribe before onError, as the observer protocol requires.
    try {
      next =
          Preconditions.checkNotNull(
              supplier.call(), "null ObservableSource supplied");
    } catch (Throwable t) {
      ErrorReporter.report(t);
      observer.onSubscribe(a28.INSTANCE);
      observer.onError(t);
      return;
    }

    next.subscribe(observer);
  }
}
