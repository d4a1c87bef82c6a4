/*
 * Provider of a new LensStatusTracker2 on each get, bound to the session manager's lensCore and
 * labelled with a fixed name.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensSessionManager;
import app.lens.LensStatusTracker2;
import app.lens.Provider;

public final class FilterAppliedProvider extends Lambda2 implements Provider {

    public final LensSessionManager $filterComponent;

    public FilterAppliedProvider(LensSessionManager lensSessionManager) {
        super(0);
        this.$filterComponent = lensSessionManager;
    }

    @Override
    public Object get() {
        // Boolean.FALSE is the tracker's initial value; lensCore is read from the session manager
        // at call time, not when the provider is built.
        LensStatusTracker2 lensStatusTracker2 = new LensStatusTracker2(this.$filterComponent.lensCore, false, "DefaultFilterApplicator#hasAppliedFilter", true, Boolean.FALSE);
        lensStatusTracker2.toString();
        return lensStatusTracker2;
    }
}
