/*
 * Wraps a one-argument function so it is called only with a non-null LensEngine, and returns the
 * delegate's result unchanged.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreInvoker extends LambdaBase implements ParamFunction {
    public final ParamFunction delegate;

    public LensCoreInvoker(ParamFunction delegate) {
        super(1);
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-LensEngine argument fails here with ClassCastException; null passes the cast and
        // is rejected by the check below.
        LensEngine lensCore = (LensEngine) obj;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        return this.delegate.invoke(lensCore);
    }
}
