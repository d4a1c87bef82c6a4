/*
 * Each get builds a completable that wraps a Disposable made from a CacheCleanupTask holding this
 * provider. The completable is set to subscribe on the scheduler from the repository's qualified
 * schedulers.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionCompletable;
import app.lens.CacheCleanupTask;
import app.lens.Disposable;
import app.lens.Disposables;
import app.lens.LensQueryRepository;
import app.lens.NoArgFunction;
import app.lens.Preconditions6;
import app.lens.SubscribeAction;

public final class SchedulingDisposableProvider extends Lambda2 implements NoArgFunction {
   public final LensQueryRepository schedulers;

   public SchedulingDisposableProvider(LensQueryRepository qualifiedSchedulers) {
      super(0);
      this.schedulers = qualifiedSchedulers;
   }

   @Override
   public Object get() {
      Disposable disposable = Disposables.fromAction(new CacheCleanupTask(this));
      Preconditions6.checkExpressionNotNull(disposable, "Disposables.fromAction {\u2026y()\n                    }");
      SubscribeAction action = new SubscribeAction(disposable);
      // The completable is only assembled here; get itself never subscribes, so nothing runs until
      // a caller does.
      return (new ActionCompletable(action)).subscribeOn(this.schedulers.qualifiedSchedulers.scheduler());
   }
}
