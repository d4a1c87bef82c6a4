/*
 * Function that casts its argument to LensEngine and checks that it is not null. On every call it
 * returns a new ReportStore built around that engine.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ReportStore;

public final class LensCoreWrapperFactory extends LambdaBase implements ParamFunction {

    public LensCoreWrapperFactory(ParamFunction function) {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        LensEngine lensCore = (LensEngine) obj;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        return new ReportStore(lensCore);
    }
}
