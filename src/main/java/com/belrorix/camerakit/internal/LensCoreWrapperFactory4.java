/*
 * Shared single-argument function that checks its LensEngine argument is not null and wraps it in
 * a new ReportStore each time it is called.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ReportStore;

public final class LensCoreWrapperFactory4
  extends AbstractLambda
  implements ParamFunction
{
  public static final LensCoreWrapperFactory4 instance = new LensCoreWrapperFactory4();
  
  public LensCoreWrapperFactory4()
  {
    super(1);
  }
  
  @Override
  public Object invoke(Object o)
  {
    LensEngine lensCore = (LensEngine) o;
    Preconditions6.checkParameterNotNull(lensCore, "lensCore");
    return new ReportStore(lensCore);
  }
}
