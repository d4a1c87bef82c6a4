package app.lens;

import com.belrorix.camerakit.internal.lk8;

public final class SubscribeOnSingle<T> extends Single<T> {
   public final ValueSource<T> source;
   public final TaskScheduler scheduler;

   public SubscribeOnSingle(ValueSource<T> source, TaskScheduler scheduler) {
      this.source = source;
      this.scheduler = scheduler;
   }

   @Override
   public void subscribeActual(Observer2<? super T> observer) {
      this.source.subscribe(new lk8<>(observer, this.scheduler));
   }

}
