/*
 * A one-argument function that, given an LSCoreManagerWrapper, installs on it a new
 * LensLifeCycleListener built from this binder, whose public field holds the session manager, and
 * returns the unit value.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.LensLifeCycleListener;
import app.lens.LensSessionManager;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class LensLifeCycleBinder extends LambdaBase implements ParamFunction {

    public final LensSessionManager sessionManager;

    public LensLifeCycleBinder(LensSessionManager lensSessionManager) {
        super(1);
        this.sessionManager = lensSessionManager;
    }

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
        Preconditions6.checkNotNull(wrapper, "$receiver");
        // Each call creates and installs a fresh listener, after the wrapper passes the null
        // check.
        wrapper.setLensLifeCycleListener(new LensLifeCycleListener(this));
        return UnitValue.INSTANCE;
    }
}
