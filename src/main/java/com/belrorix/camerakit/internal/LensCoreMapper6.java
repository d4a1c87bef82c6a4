/*
 * Maps a LensEngine argument to a new LensCoreHolder wrapping it, after null-checking it under the
 * name lensCore. Any non-LensEngine argument fails the cast.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensCoreHolder;
import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreMapper6 extends Lambda implements ParamFunction {

    public LensCoreMapper6(ParamFunction lensCoreMapper) {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        LensEngine lensCore = (LensEngine) obj;
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        return new LensCoreHolder(lensCore);
    }
}
