/*
 * Supplies a new DefaultFilterApplicator3 on each get. It is built from the session manager's lens
 * core, two true flags, a fixed label string and the unit value. No state is kept between calls.
 */
package com.belrorix.camerakit.internal;

import app.lens.DefaultFilterApplicator3;
import app.lens.LensSessionManager;
import app.lens.ObjectSupplier;
import app.lens.UnitValue;

public final class PauseFilterSupplier extends LambdaBase implements ObjectSupplier {

    public final LensSessionManager sessionManager;

    public PauseFilterSupplier(LensSessionManager sessionManager) {
        super(0);
        this.sessionManager = sessionManager;
    }

    @Override
    public Object get() {
        DefaultFilterApplicator3 result = new DefaultFilterApplicator3(this.sessionManager.lensCore, true, "DefaultFilterApplicator#pauseFilter", true, UnitValue.INSTANCE);
        result.toString();
        return result;
    }
}
