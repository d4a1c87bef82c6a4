/*
 * Adapter that casts its single argument to LensEngine, rejects null under the name "lensCore",
 * and returns whatever the wrapped function produces for that engine.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreDelegate extends LambdaBase implements ParamFunction {
    public final ParamFunction $delegate;

    public LensCoreDelegate(ParamFunction delegate) {
        super(1);
        this.$delegate = delegate;
    }

    @Override
    public Object invoke(Object obj) {
        LensEngine lensEngine = (LensEngine) obj;
        Preconditions6.checkParameterNotNull(lensEngine, "lensCore");
        return this.$delegate.invoke(lensEngine);
    }
}
