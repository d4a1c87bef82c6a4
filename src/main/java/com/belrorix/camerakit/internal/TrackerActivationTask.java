/*
 * No-argument task that creates and returns a new ActivationTracker over the owner's lens engine,
 * tagged DefaultTracker#activate.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActivationTracker;
import app.lens.NoArgFunction;
import app.lens.TrackerHost;

public final class TrackerActivationTask extends Lambda implements NoArgFunction {

   /**
    * Creates the activation tracker for the owner's lens engine.
    */
    public final TrackerHost owner;

   public TrackerActivationTask(TrackerHost tracker) {
      super(0);
      this.owner = tracker;
   }

   @Override
   public Object invoke() {
      ActivationTracker tracker = new ActivationTracker(this.owner.lensEngine, true, "DefaultTracker#activate", true,
            Boolean.FALSE);
      // The toString result is not used; the tracker is returned as built.
      tracker.toString();
      return tracker;
   }
}
