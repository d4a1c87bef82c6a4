/*
 * Function object that wraps a LensEngine in a new LensCoreWrapper on each call, so no two calls
 * share a wrapper.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensCoreWrapper;
import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreWrapperFactory3 extends LambdaBase implements ParamFunction {
    public static final LensCoreWrapperFactory3 INSTANCE = new LensCoreWrapperFactory3();

    @Override
    public Object invoke(Object obj) {
        LensEngine lensEngine = (LensEngine) obj;
        // A null engine is rejected under the parameter name "lensCore".
        Preconditions6.checkParameterNotNull(lensEngine, "lensCore");
        return new LensCoreWrapper(lensEngine);
    }

    public LensCoreWrapperFactory3() {
        super(1);
    }
}
