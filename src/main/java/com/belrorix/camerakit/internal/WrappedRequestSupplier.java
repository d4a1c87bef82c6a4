/*
 * On each call, asks ThreadedDispatchers.createLooperScheduler for a scheduler built from the held
 * dispatchers with SchedulerConfig.DEFAULT, and returns it wrapped in a new ContextHolder2.
 */
package com.belrorix.camerakit.internal;

import app.lens.ContextHolder2;
import app.lens.NullaryFunction;
import app.lens.ScheduledWorkerBase;
import app.lens.SchedulerConfig;
import app.lens.ThreadedDispatchers;

public final class WrappedRequestSupplier extends Lambda2 implements NullaryFunction {

  public final ThreadedDispatchers request;

  @Override
  public Object invoke() {
    ThreadedDispatchers dispatchers = this.request;
    SchedulerConfig config = SchedulerConfig.INSTANCE;
    ScheduledWorkerBase scheduler = ThreadedDispatchers.createLooperScheduler(dispatchers, SchedulerConfig.DEFAULT);
    return new ContextHolder2(scheduler);
  }

  public WrappedRequestSupplier(ThreadedDispatchers dispatchers) {
    super(0);
    this.request = dispatchers;
  }
}
