/*
 * Wraps a non-null LensEngine argument in a new LensEngineState on every call. The function passed
 * to the constructor is not stored or used.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.LensEngineState;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreFunction extends LambdaBase implements ParamFunction {
    @Override
    public Object invoke(Object obj) {
        LensEngine lensEngine = (LensEngine) obj;
        Preconditions6.checkNotNullParameter(lensEngine, "lensCore");
        Preconditions6.checkNotNullParameter(lensEngine, "lensCore");
        return new LensEngineState(lensEngine);
    }

    public LensCoreFunction(ParamFunction function) {
        super(1);
    }
}
