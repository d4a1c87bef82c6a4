/*
 * No-argument task that creates a new NamedThreadPoolExecutor whose name is the scheduler's thread
 * name prefix followed by -network.
 */
package com.belrorix.camerakit.internal;

import app.lens.NamedThreadFactory2;
import app.lens.NamedThreadPoolExecutor;
import app.lens.NoArgFunction;
import app.lens.ThreadPoolScheduler;

public final class NetworkThreadFactory extends Lambda implements NoArgFunction {

   /**
    * Creates the executor for network work, named after the scheduler's thread name prefix.
    */
    public final ThreadPoolScheduler config;

   public NetworkThreadFactory(ThreadPoolScheduler config) {
      super(0);
      this.config = config;
   }

   @Override
   public Object invoke() {
      String e;
      // The name is built once and given to both the executor and its thread factory; e.g. prefix
      // cam gives cam-network.
      return new NamedThreadPoolExecutor(e = config.threadNamePrefix + '-' + "network", 0, 10, new NamedThreadFactory2(e, 10));
   }
}
