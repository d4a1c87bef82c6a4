/*
 * Wraps a function so that it is only ever invoked with a non-null LensEngine, returning its
 * result unchanged.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreFunction2 extends Lambda2 implements ParamFunction {

    public final ParamFunction $function;

    public LensCoreFunction2(ParamFunction function) {
        super(1);
        this.$function = function;
    }

    @Override
    public Object invoke(Object obj) {
        LensEngine lensCore = (LensEngine) obj;
        Preconditions6.checkNotNull(lensCore, "lensCore");
        // The wrapped function gets the same engine object, so its result and its exceptions reach
        // the caller directly.
        return this.$function.invoke(lensCore);
    }
}
