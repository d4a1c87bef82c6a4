/*
 * Maps each LensEngine to a new LensCoreAdapter that wraps it, after rejecting a null engine
 * through checkParameterNotNull; every call builds a separate adapter.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensCoreAdapter;
import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreAdapterMapper extends LambdaBase implements ParamFunction {
    public LensCoreAdapterMapper(ParamFunction paramFunction) {
        super(1);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        LensEngine lensEngine = (LensEngine) obj;
        Preconditions6.checkParameterNotNull(lensEngine, "lensCore");
        Preconditions6.checkParameterNotNull(lensEngine, "it");
        return new LensCoreAdapter(lensEngine);
    }
}
