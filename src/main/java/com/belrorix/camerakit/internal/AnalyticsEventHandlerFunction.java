/*
 * Adapts a handler's handle method to a one-argument function: the constructor hands the receiver,
 * arity, owning type, method name and signature to the base class, and apply casts the argument,
 * rejects null, forwards it and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractConfigBase;
import lens.AnalyticsEventHandler;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

/**
 * Function reference to {@link AnalyticsEventHandler#handle}.
 */
public final class AnalyticsEventHandlerFunction
    extends FunctionReferenceBase
    implements ParamFunction {

    public
    AnalyticsEventHandlerFunction(AnalyticsEventHandler reciever) {
        super(1, reciever, AnalyticsEventHandler.class, "handle",
            "handle(Lcom/belrorix/lenses/analytics/AnalyticsEvent;)V", 0);
    }

    @Override
    public
    Object apply(Object p1) {
        // An argument of another type fails this cast with a ClassCastException before the null
        // check runs.
        AbstractConfigBase event = (AbstractConfigBase) p1;
        Preconditions6.checkNotNullParameter(event, "p1");
        ((AnalyticsEventHandler) this.receiver).handle(event);
        return UnitValue.INSTANCE;
    }
}
