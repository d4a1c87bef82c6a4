package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

/**
 * A function that passes the lens core it receives on to another function.
 */
public final class LensCoreDelegateLambda extends LambdaBase implements ParamFunction {

    public final ParamFunction delegate;

    @Override
    public Object invoke(Object o) {
        // The argument must be a LensEngine, or the cast throws before the delegate runs.
        LensEngine lensCore = (LensEngine) o;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        return this.delegate.invoke(lensCore);
    }

    public LensCoreDelegateLambda(ParamFunction delegate) {
        super(1);
        this.delegate = delegate;
    }
}
