package app.lens;

public final class FallbackObservable<T> extends UpstreamObservable<T, T> {
   public final ObservableSource2<? extends T> fallback;

   public FallbackObservable(ObservableSource2<T> upstream, ObservableSource2<? extends T> fallback) {
      super(upstream);
      this.fallback = fallback;
   }

   @Override
   public void subscribeActual(Observer3<? super T> observer) {
      FallbackObserver fallbackObserver = new FallbackObserver<>(observer, this.fallback);
      observer.onSubscribe(fallbackObserver.disposables);
      source.subscribe(fallbackObserver);
   }
}
