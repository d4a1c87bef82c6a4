/*
 * No-argument task that builds a new ExecutorScheduler2 on the executor held by the dispatchers'
 * ioScheduler, so each invoke returns a new scheduler.
 */
package com.belrorix.camerakit.internal;

import app.lens.ContextAwareExecutor;
import app.lens.ExecutorScheduler2;
import app.lens.NoArgFunction;
import app.lens.ThreadedDispatchers;

public final class LazySessionFactory extends Lambda implements NoArgFunction {

   /**
    * Wraps the lazily created executor of the dispatchers in a scheduler.
    */
    public final ThreadedDispatchers lazyHolder;

   public LazySessionFactory(ThreadedDispatchers lazyDispatchers) {
      super(0);
      this.lazyHolder = lazyDispatchers;
   }

   @Override
   public Object invoke() {
      // getValue is read on every call, and its result must be a ContextAwareExecutor or the cast
      // throws.
      return new ExecutorScheduler2((ContextAwareExecutor) lazyHolder.ioScheduler.getValue());
   }
}
