/*
 * Observable operator that, per subscriber, obtains a fresh seed and subscribes a ScanObserver
 * that folds each upstream value into the running result with the accumulator.
 */
package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;

import java.util.concurrent.Callable;

public final class SeededScanOperator<T, R> extends BaseObservable<T, R> {
   public final Callable<R> seedSupplier;
   public final BiFunction2<R, ? super T, R> accumulator;

   public SeededScanOperator(ObservableSource2<T> source, Callable<R> seedSupplier, BiFunction2<R, ? super T, R> accumulator) {
      super(source);
      this.accumulator = accumulator;
      this.seedSupplier = seedSupplier;
   }

   @Override
   public void subscribeActual(Observer3<? super R> t) {
      R r;
      try {
         // A seed is requested for every subscription; a null seed or a throwing supplier fails
         // only that subscriber.
         r = Preconditions.checkNotNull(this.seedSupplier.call(), "The seed supplied is null");
      } catch (Throwable ex) {
         Exceptions.throwIfFatal(ex);
         // onSubscribe comes before onError so the subscriber gets a Disposable first, and the
         // source is never subscribed.
         t.onSubscribe(EmptyDisposable.INSTANCE);
         t.onError(ex);
         return;
      }
      source.subscribe(new ScanObserver<>(t, accumulator, r));
   }
}
