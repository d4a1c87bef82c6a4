/*
 * No-argument task that passes its stored PriorityThread to the static PriorityThread.execute and
 * returns the unit value, so callers get no result from it.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;
import app.lens.PriorityThread;
import app.lens.UnitValue;

public final class ActionRunner extends Lambda implements NoArgFunction {

   /**
    * Hands the stored action to {@link PriorityThread#execute}.
    */
    public final PriorityThread action;

   public ActionRunner(PriorityThread action) {
      // Arity zero, matching the no-argument invoke below.
      super(0);
      this.action = action;
   }

   @Override
   public Object invoke() {
      PriorityThread.execute(action);
      return UnitValue.INSTANCE;
   }
}
