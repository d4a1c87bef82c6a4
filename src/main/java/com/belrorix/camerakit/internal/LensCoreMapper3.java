/*
 * Maps a non-null LensEngine to a new RequestStreamHolder that wraps it; every call builds a fresh
 * holder, and the shared instance holds no state.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.ParameterChecks;
import app.lens.RequestStreamHolder;

public final class LensCoreMapper3 extends LambdaBase implements ParamFunction {
    public static final LensCoreMapper3 instance = new LensCoreMapper3();

    public LensCoreMapper3() {
        super(1);
    }

    @Override
    public Object invoke(Object lensCore) {
        LensEngine lensCore2 = (LensEngine) lensCore;
        ParameterChecks.checkNotNullParameter(lensCore2, "lensCore");
        return new RequestStreamHolder(lensCore2);
    }
}
