/*
 * A one-argument function that casts its argument to LensEngine, rejects null, and returns a new
 * RequestStreamHolder built around that engine.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RequestStreamHolder;

public final class LensCoreMapper2 extends LambdaBase implements ParamFunction {
    public LensCoreMapper2(ParamFunction origin) {
        super(1);
    }

    @Override
    public final Object invoke(Object param) {
        // A non-LensEngine argument fails this cast with ClassCastException before any null check
        // runs.
        LensEngine lensCore = (LensEngine) param;
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        return new RequestStreamHolder(lensCore);
    }
}
