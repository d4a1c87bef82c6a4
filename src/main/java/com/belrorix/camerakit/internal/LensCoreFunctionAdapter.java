/*
 * Casts its single argument to LensEngine, rejects null, and returns whatever the wrapped function
 * returns for it.
 */
package com.belrorix.camerakit.internal;

import lens.Intrinsics9;
import app.lens.LensEngine;
import app.lens.ParamFunction;

public final class LensCoreFunctionAdapter extends Lambda2 implements ParamFunction {
    public final ParamFunction delegate;

    public LensCoreFunctionAdapter(ParamFunction paramFunction) {
        super(1);
        this.delegate = paramFunction;
    }

    @Override
    public Object invoke(Object p1) {
        LensEngine lensCore = (LensEngine) p1;
        // An argument that is not a LensEngine fails at the cast above, before this null check
        // runs.
        Intrinsics9.checkNotNullParameter(lensCore, "lensCore");
        return delegate.invoke(lensCore);
    }
}
