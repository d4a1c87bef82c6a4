/*
 * One-argument function that checks its LensEngine argument, under the name lensCore, and wraps it
 * in a new LensHolder; the function passed to the constructor is not kept.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.LensHolder;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreFactory extends Lambda implements ParamFunction {

   /**
    * Wraps the given {@link LensEngine} in a {@link LensHolder}.
    */
   public LensCoreFactory(ParamFunction function) {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      LensEngine engine = (LensEngine) o;
      Preconditions6.checkParameterNotNull(engine, "lensCore");
      Preconditions6.checkParameterNotNull(engine, "lensCore");
      return new LensHolder(engine);
   }
}
