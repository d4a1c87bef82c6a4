/*
 * Observer that ignores every item and forwards only terminal events downstream. It also acts as
 * the downstream's Disposable, so disposal and disposed checks go to the upstream.
 */
package app.lens;

public final class ForwardingObserver4<T> implements Observer3<T>, Disposable {

   public Disposable upstream;
   public final Observer downstream;

   @Override
   public void onNext(T t) {}

   @Override
   public void onError(Throwable e) {
      this.downstream.onError(e);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      this.upstream = disposable;
      // Passes itself rather than the upstream, so downstream disposal goes through dispose(). The
      // upstream is stored first because dispose and isDisposed read it.
      this.downstream.onSubscribe(this);
   }

   @Override
   public void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public void dispose() {
      this.upstream.dispose();
   }

   @Override
   public boolean isDisposed() {
      return this.upstream.isDisposed();
   }


   public ForwardingObserver4(Observer downstream) {
      this.downstream = downstream;
   }
}
