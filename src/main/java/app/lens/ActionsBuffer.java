package app.lens;

import com.belrorix.camerakit.internal.n02;
import com.belrorix.camerakit.internal.q02;

import java.util.concurrent.TimeUnit;

public final class ActionsBuffer implements MediaSource2 {
   public final SerializedSubject<BaseHolder5> actionSubject;
   public final ValueConsumer2<BaseHolder5> actions;
   public final LazyValue eventsLazy;
   public final ThreadedDispatchers qualifiedSchedulers;
   public final long timeout;
   public final TimeUnit timeUnit;

   public ActionsBuffer(long timeout, TimeUnit durationUnit, ThreadedDispatchers qualifiedSchedulers) {
      Preconditions6.checkNotNullParameter(durationUnit, "durationUnit");
      Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
      this.timeout = timeout;
      this.timeUnit = durationUnit;
      this.qualifiedSchedulers = qualifiedSchedulers;
      SerializedSubject subject = PublishSubject4.create().toSerialized();
      Preconditions6.checkNotNullExpressionValue(subject, "PublishSubject.create<Ar\u2026.Action>().toSerialized()");
      this.actionSubject = subject;
      this.actions = new ForwardingConsumer(new n02(subject));
      this.eventsLazy = LazyFactory.createLazyDefault(new q02(this));
   }

   @Override
   public ValueConsumer2<BaseHolder5> getActions() {
      return this.actions;
   }

   @Override
   public Observable2<BaseScreen> getEvents() {
      return (Observable2)this.eventsLazy.getValue();
   }
}
