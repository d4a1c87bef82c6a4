/*
 * One-argument function that casts its argument to a lens engine and wraps it in a new
 * LensEventSource2. The engine is checked for null under two labels first.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.LensEventSource2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreMapper5 extends LambdaBase implements ParamFunction {

  public LensCoreMapper5(ParamFunction function) {
    super(1);
  }

    @Override
    public Object invoke(Object p1) {
        LensEngine lensCore = (LensEngine) p1;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        Preconditions6.checkParameterIsNotNull(lensCore, "it");
        return new LensEventSource2(lensCore);
    }
}
