/*
 * Maps a LensEngine to a new LensReportSource wrapping it. The lensCore argument is checked for
 * null before wrapping.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.LensReportSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreWrapperMapper extends LambdaBase implements ParamFunction {
    @Override
    public Object invoke(final Object o) {
        final LensEngine lensCore = (LensEngine) o;
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        // A new source is created on every call, so the results of separate calls are not shared.
        return new LensReportSource(lensCore);
    }

    public LensCoreWrapperMapper(final ParamFunction mapper) {
        super(1);
    }
}
