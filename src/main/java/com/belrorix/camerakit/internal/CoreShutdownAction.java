/*
 * Function object that, when invoked with an LSCoreManagerWrapper, shuts down the owning
 * LensCoreHost's core and returns UnitValue.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.LensCoreShutdown;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class CoreShutdownAction extends LambdaBase implements ParamFunction {
    public final LensCoreHost owner;

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
        // The wrapper argument is only null-checked; the core that is shut down comes from owner,
        // not from the argument.
        Preconditions6.checkParameterNotNull(wrapper, "$receiver");
        LensCoreShutdown.shutdown(this.owner.core);
        return UnitValue.INSTANCE;
    }

    public CoreShutdownAction(LensCoreHost owner) {
        super(1);
        this.owner = owner;
    }
}
