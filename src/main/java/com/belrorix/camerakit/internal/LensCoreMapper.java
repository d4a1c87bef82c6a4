/*
 * A one-argument function that casts its input to a lens engine, rejects null through a parameter
 * check, and returns whatever the wrapped function produces for that engine.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

/**
 * Passes a lens core to the wrapped function.
 */
public final class LensCoreMapper extends LambdaBase implements ParamFunction {
    public final ParamFunction mapper;

    public LensCoreMapper(ParamFunction mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object p1) {
        LensEngine lensCore = (LensEngine) p1;
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        return mapper.apply(lensCore);
    }
}
