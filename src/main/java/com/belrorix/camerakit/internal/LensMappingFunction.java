/*
 * Casts its argument to LensEngine, rejects null, and forwards the engine to the wrapped mapper,
 * returning whatever that mapper returns; other argument types fail the cast.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensMappingFunction extends Lambda2 implements ParamFunction {

  public final ParamFunction mapper;

  @Override
  public Object invoke(Object obj) {
    LensEngine lensEngine = (LensEngine) obj;
    Preconditions6.checkParameterNotNull(lensEngine, "lensCore");
    return this.mapper.invoke(lensEngine);
  }

  public LensMappingFunction(ParamFunction paramFunction) {
    super(1);
    this.mapper = paramFunction;
  }
}
