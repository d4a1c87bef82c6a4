package com.belrorix.camerakit.internal;

import android.os.HandlerThread;

import app.lens.NoArgFunction;
import app.lens.UnitValue;

public final class ThreadStarter extends Lambda implements NoArgFunction {

   /**
    * Defines a task that calls {@link HandlerThread#start} on input object.
    */
    public final HandlerThread thread;

   public ThreadStarter(HandlerThread thread) {
      super(0);
      this.thread = thread;
   }

   @Override
   public Object invoke() {
      // Thread.start throws if called twice, so each thread may be started by only one invoke.
      thread.start();
      return UnitValue.INSTANCE;
   }
}
