package app.lens;

import com.looksery.sdk.DeviceMotionTracker;
import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class StatusUpdateSource implements LensResolver {
   public final LensEngine config;
   public final DeviceMotionSource deviceMotion;
   public final CopyOnWriteArrayList<RunningStats> listeners;
   public final Clock2 clock;
   public final ThreadedDispatchers schedulers;

   @Override
   public Object handle(Object input) {
      return this.process(input);
   }

   @Override
   public Observable toSingle2(Object input) {
      Observable single;
      if (this.config.started) {
         single = Observable.just(UnitValue.INSTANCE);
         Preconditions6.checkNotNullExpressionValue(single, "Single.just(defaultValue)");
      } else {
         Interceptor interceptor = new Interceptor<>(this, input);
         single = new SafeSourceObservable<>(interceptor);
         Preconditions6.checkNotNullExpressionValue(single, "Single.create { emitter \u2026 })\n                    }");
      }

      return single;
   }

   @Override
   public Observable2 toObservable4(Object input) {
      Observable2 observable = this.toSingle2(input).toObservable();
      Preconditions6.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
      return observable;
   }

   @Override
   public String toString() {
      return "" + UnitValue.INSTANCE + ", trace: false]";
   }

   public final Object applyMotion(Object input) {
      boolean hasListeners = !this.listeners.isEmpty();
      long start = hasListeners ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
      LensEngine engine = this.config;
      PendingLensTasks engineHolder = engine.engineHolder;
      UnitValue result;
      if (!engine.started) {
         CoreThreadHolder holder = engineHolder.lazyHolder.getValue();
         long expectedThreadId = holder.threadId;
         Thread thread = Thread.currentThread();
         Preconditions6.checkNotNullExpressionValue(thread, "currentThread()");
         if (expectedThreadId != thread.getId()) {
            Thread currentThread = Thread.currentThread();
            Preconditions6.checkNotNullExpressionValue(currentThread, "currentThread()");
            String message = "Called on a thread with id [" + currentThread.getId() + "] while expecting id [" + holder.threadId + "]";
            throw new IllegalStateException(message);
         }

         LSCoreManagerWrapper core = holder.core;
         PendingLensTasks.drainPending(engineHolder, core);
         // The input is expected to be a UnitValue.
         UnitValue unit = (UnitValue) input;
         core.setDeviceMotionTracker((DeviceMotionTracker) this.deviceMotion.get());
         result = UnitValue.INSTANCE;
      } else {
         result = null;
      }

      if (result == null) {
         result = UnitValue.INSTANCE;
      }

      if (hasListeners) {
         long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
         for (RunningStats stats : this.listeners) {
            stats.add(elapsed);
         }
      }

      return result;
   }

   @Override
   public Object process(Object input) {
      return this.applyMotion(input);
   }

   @Override
   public Observable2<Statistics> observeStatistics(long interval, TimeUnit timeUnit) {
      Preconditions6.checkNotNull(timeUnit, "timeUnit");
      Observable2 observable = Observable2.create(new SubscriptionSource<>(this)).compose(new PeriodicSampler<>(this, interval, timeUnit));
      Preconditions6.checkNotNullExpressionValue(observable, "Observable.create<Statis\u2026tor() }\n                }");
      return observable;
   }

   public StatusUpdateSource(LensEngine config, boolean force, String requestId, boolean hasInset, Object boundView, DeviceMotionSource deviceMotion) {
      this.config = config;
      this.deviceMotion = deviceMotion;
      this.listeners = new CopyOnWriteArrayList<>();
      this.clock = config.getClock();
      this.schedulers = config.getQualifiedSchedulers();
   }
}
