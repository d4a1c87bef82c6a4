/*
 * Shared stateless function that wraps each non-null LensEngine in a new LensCoreHolder.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensCoreHolder;
import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreWrapper extends Lambda2 implements ParamFunction {
    public static final LensCoreWrapper INSTANCE = new LensCoreWrapper();

    @Override
    public Object invoke(Object obj) {
        // A non-LensEngine argument fails this cast with ClassCastException; null is refused by
        // the check below.
        LensEngine lensEngine = (LensEngine) obj;
        Preconditions6.checkNotNull(lensEngine, "it");
        return new LensCoreHolder(lensEngine);
    }

    public LensCoreWrapper() {
        super(1);
    }
}
