package com.belrorix.camerakit.internal;

import app.lens.EffectEnabler;
import app.lens.LensSessionManager;
import app.lens.UnitValue;
import app.lens.ValueProvider;

/**
 * Supplier that builds a new EffectEnabler on each call. It uses the session manager's lens core,
 * two true switches, a fixed tag string and the unit value.
 */
public final class ResumeFilterProvider extends LambdaBase implements ValueProvider {
    public final LensSessionManager filterApplicator;

    public ResumeFilterProvider(LensSessionManager lensSessionManager) {
        super(0);
        this.filterApplicator = lensSessionManager;
    }

    @Override
    public Object get() {
        EffectEnabler effectEnabler = new EffectEnabler(filterApplicator.lensCore,
                true, "DefaultFilterApplicator#resumeFilter", true, UnitValue.INSTANCE);
        effectEnabler.toString();
        return effectEnabler;
    }

    
}
