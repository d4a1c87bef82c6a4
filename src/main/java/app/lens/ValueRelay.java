package app.lens;

public final class ValueRelay<T> implements ValueConsumer2<Disposable> {
   public final Subscription subscription;

   public final UriRequest2 request;

   @Override
   public void accept(Disposable disposable) {
      this.subscription.get().accept(this.request);
   }

   public ValueRelay(Subscription subscription, UriRequest2 request) {
      this.subscription = subscription;
      this.request = request;
   }
}
