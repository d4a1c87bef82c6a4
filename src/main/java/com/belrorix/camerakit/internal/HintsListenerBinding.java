/*
 * A one-argument callback that, given an LSCoreManagerWrapper, sets a new LensHintsListener as the
 * wrapper's hints listener. The listener is constructed with this callback object, which carries
 * the hintsSource field. Each invoke creates a separate listener.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.LensHintsListener;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RequestStreamHolder;
import app.lens.UnitValue;

public final class HintsListenerBinding extends Lambda implements ParamFunction {
    public final RequestStreamHolder hintsSource;

    public HintsListenerBinding(RequestStreamHolder hintsSource) {
        super(1);
        this.hintsSource = hintsSource;
    }

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
        // The wrapper is null-checked under the name $receiver before any listener is set on it.
        Preconditions6.checkNotNullParameter(lSCoreManagerWrapper, "$receiver");
        lSCoreManagerWrapper.setHintsListener(new LensHintsListener(this));
        // Returns the unit marker, since the work is the side effect on the wrapper.
        return UnitValue.INSTANCE;
    }
}
