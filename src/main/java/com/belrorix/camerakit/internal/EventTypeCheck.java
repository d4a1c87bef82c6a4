/*
 * Singleton function that maps a LensEvent to EmptyState19.INSTANCE when it is a HandledLensEvent,
 * after rejecting null.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyState19;
import app.lens.HandledLensEvent;
import app.lens.LensEvent;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class EventTypeCheck extends LambdaBase implements ParamFunction {
    public static final EventTypeCheck INSTANCE = new EventTypeCheck();

    public EventTypeCheck() {
        super(1);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        LensEvent lensEvent = (LensEvent) obj;
        Preconditions6.checkParameterNotNull(lensEvent, "event");
        if (lensEvent instanceof HandledLensEvent) {
            return EmptyState19.INSTANCE;
        }
        // Any event type other than HandledLensEvent ends here, so callers must pass only handled
        // events.
        throw new UnknownResultException();
    }
}
