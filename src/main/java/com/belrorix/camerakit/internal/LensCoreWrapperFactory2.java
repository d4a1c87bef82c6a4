/*
 * One-argument function that wraps a lens engine in a new `LensCoreProvider`. A null engine is
 * rejected with a parameter check before the wrapper is built.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensCoreProvider;
import app.lens.LensEngine;
import app.lens.Preconditions6;
import app.lens.UnaryFunction;

public final class LensCoreWrapperFactory2 extends LambdaBase implements UnaryFunction {
    public LensCoreWrapperFactory2(UnaryFunction function) {
        super(1);
    }

    @Override
    public Object obj_invoke(Object o) {
        LensEngine lensEngine = (LensEngine) o;
        Preconditions6.checkParameterIsNotNull(lensEngine, "lensCore");
        Preconditions6.checkParameterIsNotNull(lensEngine, "lensCore");
        return new LensCoreProvider(lensEngine);
    }
}
