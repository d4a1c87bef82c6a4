/*
 * No-argument task whose invoke always ends by throwing a NullPointerException; the constructor
 * argument is not stored, so the dependency field stays null.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.NoArgFunction;

public final class FailingTask extends Lambda implements NoArgFunction {

    public ComponentFactory dependency;

   public FailingTask(ComponentFactory dependency) {
      super(0);
   }

   @Override
   public Object invoke() {
      throw null;
   }
}
