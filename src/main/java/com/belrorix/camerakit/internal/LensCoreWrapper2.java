/*
 * Wraps a non-null LensEngine in a new LensEventSource2, and a null engine fails the check under
 * the name "it". The function holds no state, so the shared INSTANCE serves every caller, and each
 * call creates a fresh wrapper.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.LensEventSource2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreWrapper2 extends Lambda2 implements ParamFunction {
    public static final LensCoreWrapper2 INSTANCE = new LensCoreWrapper2();
    
    public LensCoreWrapper2() {
        super(1);
    }
    
    @Override
    public Object invoke(Object obj) {
        LensEngine lensEngine = (LensEngine) obj;
        Preconditions6.checkParameterNotNull(lensEngine, "it");
        return new LensEventSource2(lensEngine);
    }
}
