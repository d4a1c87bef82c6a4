/*
 * Observable that subscribes to its source with each observer wrapped in a new WrappingObserver,
 * one wrapper per subscription.
 */
package app.lens;

public final class WrappedObservable2<T> extends UpstreamObservable<T, T> {

   public WrappedObservable2(ObservableSource2<T> source) {
      super(source);
   }

   @Override
   public void subscribeCore(Observer3<? super T> observer) {
      this.source.subscribe(new WrappingObserver<>(observer));
   }
}
