/*
 * Lazily builds and caches touch-handling pieces: a TouchFilter that combines the lens core signal
 * with the ignore and consume conditions, and dispatchers tagged for touch work. Each value sits
 * in its own volatile field that starts as a LazyUninitialized sentinel and is filled by
 * double-checked locking. Both getters cast parent to CameraComponent, so parent must be that
 * type.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class TouchComponent extends TouchStateHolder {
   public final Observable2<LensCoreState> lensCore;
   public final TouchDependencies parent;
   public final Observable2<Boolean> ignoreTouchesWhen;
   public final Observable2<Boolean> consumeTouchesWhen;
   public final Observable2<Rectangle> schedulers;
   public volatile Object touchHandlerLock = new LazyUninitialized();
   public volatile Object schedulerLock = new LazyUninitialized();
   public volatile Object lock = new LazyUninitialized();

   public final LensConverter2 getTouchHandler() {
        Object localVarTouchHandler = this.touchHandlerLock;
        if (localVarTouchHandler instanceof LazyUninitialized) {
            // The lock is the sentinel object itself, and each field has its own sentinel, so the
            // two getters never block each other. The re-read inside the lock picks up a value
            // that another thread stored in the meantime.
            synchronized (localVarTouchHandler) {
                localVarTouchHandler = this.touchHandlerLock;
                if (localVarTouchHandler instanceof LazyUninitialized) {
                    Observable2<LensCore> lensCoreObservable = ((CameraComponent) parent).lensCoreSignal();
                    Observable2<Boolean> ignoreWhen = this.ignoreTouchesWhen;
                    Observable2<Boolean> consumeWhen = this.consumeTouchesWhen;
                    Preconditions6.checkNotNullParameter(lensCoreObservable, "lensCore");
                    Preconditions6.checkNotNullParameter(ignoreWhen, "ignoreTouchesWhen");
                    Preconditions6.checkNotNullParameter(consumeWhen, "consumeTouchesWhen");
                    TouchFilter touchFilter = new TouchFilter(lensCoreObservable, ignoreWhen, consumeWhen);
                    // The field keeps whatever checkRecursiveResult returns, while this call
                    // returns the new TouchFilter directly.
                    this.touchHandlerLock = ScopedProvider.checkRecursiveResult(this.touchHandlerLock, touchFilter);
                    localVarTouchHandler = touchFilter;
                }
            }
        }
        return (LensConverter2) localVarTouchHandler;
    }

   public final ThreadedDispatchers getTouchScheduler() {
      Object localVarTouchScheduler = this.schedulerLock;
      if (localVarTouchScheduler instanceof LazyUninitialized) {
         synchronized (localVarTouchScheduler) {
            localVarTouchScheduler = this.schedulerLock;
            if (localVarTouchScheduler instanceof LazyUninitialized) {
               // 使用ScheduledExecutor为触摸组件创建带标签的线程调度器
               CameraCallback schedulersProvider = ((CameraComponent) parent).getConfig();
               AbstractFeature attributedFeature = ((CameraComponent) parent).getExecutor();
               Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
               Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
               // The dispatchers are requested for the executor tagged TouchComponent, not for the
               // untagged executor.
               FeatureTag tagged = attributedFeature.withTag("TouchComponent");
               ThreadedDispatchers touchSchedulers = ((ScheduledExecutor)schedulersProvider).scheduleAt(tagged);
               this.schedulerLock = ScopedProvider.checkRecursiveResult(this.schedulerLock, touchSchedulers);
               localVarTouchScheduler = touchSchedulers;
            }
         }
      }
      return (ThreadedDispatchers)localVarTouchScheduler;
   }



   /**
    * Only stores the streams; nothing is built until a getter is first called.
    */
   public TouchComponent(TouchDependencies parent, Observable2<LensCoreState> lensCore, Observable2<Rectangle> schedulers, Observable2<Boolean> ignoreTouchesWhen, Observable2<Boolean> consumeTouchesWhen) {
      this.lensCore = lensCore;
      this.parent = parent;
      this.ignoreTouchesWhen = ignoreTouchesWhen;
      this.consumeTouchesWhen = consumeTouchesWhen;
      this.schedulers = schedulers;
   }
}
