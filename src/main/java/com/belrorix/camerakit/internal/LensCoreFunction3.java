/*
 * Narrows its argument to LensEngine and rejects null under the name "lensCore". It then forwards
 * the engine to the wrapped one-argument function and returns that function's result unchanged.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreFunction3 extends Lambda2 implements ParamFunction {
    public final ParamFunction function;
    
    public LensCoreFunction3(ParamFunction function) {
        super(1);
        this.function = function;
    }
    
    @Override
    public Object invoke(Object obj) {
        LensEngine lensEngine = (LensEngine) obj;
        Preconditions6.checkParameterNotNull(lensEngine, "lensCore");
        return this.function.invoke(lensEngine);
    }
}
