package app.lens;

import java.util.concurrent.TimeUnit;

public final class DelayedSubscribe<T> extends UpstreamObservable<T, T> {
   public final long delay;
   public final TimeUnit unit;
   public final Scheduler scheduler;
   public final boolean delayError;

   @Override
   public final void subscribeActual(Observer3<? super T> observer) {
      Observer3 target = this.delayError ? observer : new SerializedEmitter(observer, false);
      AbstractScheduler abstractScheduler = this.scheduler.createWorker();
      source.subscribe(new DelayingObserver<>(target, this.delay, this.unit, abstractScheduler, this.delayError));
   }

   public DelayedSubscribe(ObservableSource2<T> observable2, long j, TimeUnit timeUnit, Scheduler scheduler, boolean z) {
      super(observable2);
      this.delay = j;
      this.unit = timeUnit;
      this.scheduler = scheduler;
      this.delayError = z;
   }
}
