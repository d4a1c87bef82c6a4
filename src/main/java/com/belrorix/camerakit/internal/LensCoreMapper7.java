/*
 * Adapter that null-checks a LensEngine argument and hands it to a wrapped one-argument function,
 * returning that result unchanged.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.Preconditions6;
import app.lens.ParamFunction;

public final class LensCoreMapper7 extends Lambda2 implements ParamFunction {
  public final ParamFunction mapper;

  @Override public Object invoke(Object obj) {
    LensEngine lensCore = (LensEngine) obj;
    Preconditions6.checkNotNullParameter(lensCore, "lensCore");
    return mapper.invoke(lensCore);
  }

  public LensCoreMapper7(ParamFunction delegate) {
    super(1);
    mapper = delegate;
  }
}
