/*
 * Wraps another function so it is called with the argument as a LensEngine, after a null check,
 * and returns whatever the wrapped function returns.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreAdapter extends LambdaBase implements ParamFunction {
  public final ParamFunction function;

  public LensCoreAdapter(ParamFunction function) {
    super(1);
    this.function = function;
  }

  @Override
  public Object invoke(Object obj) {
    // An argument that is not a LensEngine fails here with ClassCastException.
    LensEngine lensEngine = (LensEngine) obj;
    Preconditions6.checkNotNullParameter(lensEngine, "lensCore");
    return function.invoke(lensEngine);
  }
}
