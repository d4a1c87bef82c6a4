package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.TimeoutFallbackObserver;

import java.util.concurrent.TimeUnit;

public final class TimeoutObservable<T> extends Observable<T> {
   public final ObservableSource<T> source;
   public final long timeout;
   public final TimeUnit unit;
   public final Scheduler scheduler;
   public final ObservableSource<? extends T> fallback;

   public TimeoutObservable(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler, ObservableSource<? extends T> fallback) {
      this.source = source;
      this.timeout = timeout;
      this.unit = unit;
      this.scheduler = scheduler;
      this.fallback = fallback;
   }

   @Override
   public void subscribeActual(Observer2<? super T> observer) {
      TimeoutFallbackObserver timeoutObserver = new TimeoutFallbackObserver<>(observer, fallback, timeout, unit);
      observer.onSubscribe(timeoutObserver);
      DisposableHelper.replace(timeoutObserver.timer, scheduler.scheduleDirect(timeoutObserver, timeout, unit));
      this.source.subscribe(timeoutObserver);
   }
}
