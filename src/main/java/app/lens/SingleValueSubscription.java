package app.lens;

/**
 * Subscription that delivers one fixed value and then completion on the first positive request.
 * Later requests, and any request for zero or fewer items, do nothing, and cancel has no effect.
 */
public final class SingleValueSubscription<T> implements Cancellable2 {
   public boolean emitted;
   public final T value;
   public final ResultObserver<? super T> subscriber;

   public SingleValueSubscription(T value, ResultObserver<? super T> subscriber) {
      this.value = value;
      this.subscriber = subscriber;
   }

   @Override
   public void request(long n) {
      if (n > 0 && !this.emitted) {
         this.emitted = true;
         ResultObserver<? super T> subscriber = this.subscriber;
         subscriber.onNext(this.value);
         subscriber.onComplete();
      }
   }

   @Override
   public void cancel() {}
}
