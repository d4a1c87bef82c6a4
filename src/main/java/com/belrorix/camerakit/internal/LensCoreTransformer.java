/*
 * Function adapter that casts its argument to LensEngine and rejects null through the parameter
 * check. It passes the engine unchanged to the wrapped delegate and returns whatever the delegate
 * returns.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreTransformer extends LambdaBase implements ParamFunction {

    public final ParamFunction delegate;

    public LensCoreTransformer(ParamFunction function) {
        super(1);
        this.delegate = function;
    }

    @Override
    public Object invoke(Object obj) {
        LensEngine lensCore = (LensEngine) obj;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        return this.delegate.invoke(lensCore);
    }
}
