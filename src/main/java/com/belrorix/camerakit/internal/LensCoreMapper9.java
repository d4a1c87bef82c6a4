/*
 * Singleton function that turns a LensEngine into a BitmapCropper, built with the shared
 * CreateBitmapLambda, BitmapFilter and ImageToBitmapMapper instances.
 */
package com.belrorix.camerakit.internal;

import app.lens.BitmapCropper;
import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreMapper9 extends LambdaBase
  implements ParamFunction {
  public static final LensCoreMapper9 INSTANCE = new LensCoreMapper9();

  public LensCoreMapper9() {
    super(1);
  }
  
  @Override
  public Object invoke(Object p) {
    LensEngine lensCore = (LensEngine)p;
    // A null argument fails this check before any BitmapCropper is created.
    Preconditions6.checkNotNullParam(lensCore, "lensCore");
    return new BitmapCropper(lensCore, CreateBitmapLambda.INSTANCE, BitmapFilter.INSTANCE, ImageToBitmapMapper.INSTANCE);
  }
}
