/*
 * Adapts an AnalyticsEventReceiver into a one-argument function. Invoke casts its argument to
 * AbstractConfigBase, rejects null through the precondition check, passes the event to the
 * receiver's handle method and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractConfigBase;
import app.lens.AnalyticsEventReceiver;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class AnalyticsEventHandler extends FunctionReferenceBase implements ParamFunction {
    public AnalyticsEventHandler(AnalyticsEventReceiver analyticsEventReceiver) {
        super(1, analyticsEventReceiver, AnalyticsEventReceiver.class, "handle", "handle(Lcom/belrorix/lenses/analytics/AnalyticsEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the null check, so an argument of another type fails with
        // ClassCastException first.
        AbstractConfigBase event = (AbstractConfigBase) obj;
        Preconditions6.checkNotNull(event, "p1");
        ((AnalyticsEventReceiver) this.receiver).handle(event);
        return UnitValue.INSTANCE;
    }
}
