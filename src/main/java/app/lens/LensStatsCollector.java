package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.belrorix.camerakit.internal.is8;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class LensStatsCollector implements LensResolver {
   public final LensEngine lensCore;
   public final QualifiedSchedulers clock;
   public final CopyOnWriteArrayList<RunningStats> listeners;
   public final com.belrorix.camerakit.internal.do4 threadFactory;
   public final Clock2 timeSource;

   public LensStatsCollector(LensEngine lensCore, boolean enabled, String tag, boolean tracing, Object extra, com.belrorix.camerakit.internal.do4 threadFactory) {
      super();
      this.lensCore = lensCore;
      this.threadFactory = threadFactory;
      this.listeners = new CopyOnWriteArrayList<>();
      this.timeSource = lensCore.getClock();
      this.clock = lensCore.getQualifiedSchedulers();
   }

   @Override
   public Object apply(Object input) {
      return execute(input);
   }

   @Override
   public Single<Boolean> toSingle(Object input) {
      Single single;
      if(this.lensCore.started) {
         single = Single.just(Boolean.FALSE);
         Preconditions6.checkNotNullExpressionValue(single, "Single.just(defaultValue)");
      } else {
         FrameTaskSource source = new FrameTaskSource<>(this, input);
         single = new CreatedSingle<>(source);
         Preconditions6.checkNotNullExpressionValue(single, "Single.create { emitter \u2026 })\n                    }");
      }

      return single;
   }

   @Override
   public Observable toObservable(Object input) {
      Observable<Boolean> observable = toSingle(input).toObservable();
      Preconditions6.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
      return observable;
   }

   // Removes applied complex effects on the core thread and reports the elapsed time to listeners.
   public final Object measureFrame(Object input) {
      boolean noListeners = this.listeners.isEmpty();
      boolean removed = true;
      boolean hasListeners = !noListeners;
      long startTime;
      if(hasListeners) {
         startTime = this.timeSource.now(TimeUnit.MILLISECONDS);
      } else {
         startTime = 0L;
      }

      LensEngine engine = this.lensCore;
      boolean running = !engine.started;
      PendingLensTasks pendingTasks = engine.engineHolder;
      Boolean result;
      if(running) {
         CoreThreadHolder holder = pendingTasks.lazyHolder.getValue();
         long expectedThreadId = holder.threadId;
         Thread thread = Thread.currentThread();
         Preconditions6.checkNotNullExpressionValue(thread, "currentThread()");
         if(expectedThreadId != thread.getId()) {
            Thread currentThread = Thread.currentThread();
            Preconditions6.checkNotNullExpressionValue(currentThread, "currentThread()");
            String message = "Called on a thread with id [" + currentThread.getId() + "] while expecting id [" + holder.threadId + "]";
            throw new IllegalStateException(message);
         }

         LSCoreManagerWrapper core = holder.core;
         PendingLensTasks.drainPending(pendingTasks, core);
         if(core.hasComplexEffect()) {
            LensSessionManager.replaceDisabledLensIds(this.threadFactory.m, is8.l);
            core.removeAppliedComplexEffects();
            this.threadFactory.m.n.b(ArrayList.class);
            this.threadFactory.m.b.a(EmptyDestination.INSTANCE);
         } else {
            removed = false;
         }

         result = removed;
      } else {
         result = null;
      }

      if(result == null) {
         result = Boolean.FALSE;
      }

      if(hasListeners) {
         long elapsed = this.timeSource.now(TimeUnit.MILLISECONDS) - startTime;
         for(RunningStats stats : this.listeners) {
            stats.add(elapsed);
         }
      }

      return result;
   }

   @Override
   public Observable<FrameStatistics> observeStatistics(long interval, TimeUnit timeUnit) {
      Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
      Observable observable = Observable.create(new StatsSource<>(this)).map(new StatsWindowMapper<>(this, interval, timeUnit));
      Preconditions6.checkNotNullExpressionValue(observable, "Observable.create<Statis\u2026tor() }\n                }");
      return observable;
   }

   @Override
   public Object execute(Object input) {
      return measureFrame(input);
   }

   @Override
   public String toString() {
      return "" + Boolean.FALSE
              + ", trace: true]";
   }
}
