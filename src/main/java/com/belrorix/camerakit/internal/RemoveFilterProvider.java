/*
 * On each invoke, builds a filter applicator for the session's current lens engine and wraps it,
 * with this function, in a ScheduledFilterOperation.
 */
package com.belrorix.camerakit.internal;

import app.lens.DefaultFilterApplicator2;
import app.lens.LensEngine;
import app.lens.LensSessionManager;
import app.lens.ScheduledFilterOperation;
import app.lens.UnitValue;
import app.lens.ZeroArgFunction;

public final class RemoveFilterProvider extends Lambda2 implements ZeroArgFunction {
    public final LensSessionManager filterState;

    public RemoveFilterProvider(LensSessionManager filterState) {
        super(0);
        this.filterState = filterState;
    }

    @Override
    public Object invoke() {
        // The engine is read at invoke time, so each call uses whatever engine the session holds
        // then.
        LensEngine engine = filterState.lensCore;
        UnitValue unit = UnitValue.INSTANCE;
        DefaultFilterApplicator2 applicator = new DefaultFilterApplicator2(engine, true, "DefaultFilterApplicator#removeAppliedFilterById", true, unit, this);
        applicator.toString();
        return new ScheduledFilterOperation(applicator, this);
    }
}
