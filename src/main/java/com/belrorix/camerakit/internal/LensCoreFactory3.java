/*
 * Turns a LensEngine into a BitmapCropper built from that engine plus the shared
 * CreateBitmapLambda, BitmapFilter and ImageToBitmapMapper singletons; a null engine fails the
 * parameter check before anything is constructed.
 */
package com.belrorix.camerakit.internal;

import app.lens.BitmapCropper;
import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreFactory3 extends LambdaBase implements ParamFunction {
    public LensCoreFactory3(ParamFunction function) {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        LensEngine lsCoreAsync = (LensEngine) obj;
        Preconditions6.checkParameterIsNotNull(lsCoreAsync, "lensCore");
        Preconditions6.checkParameterIsNotNull(lsCoreAsync, "lensCore");
        return new BitmapCropper(lsCoreAsync, CreateBitmapLambda.INSTANCE, BitmapFilter.INSTANCE, ImageToBitmapMapper.INSTANCE);
    }
}
