/*
 * Adapts a one-argument function into onNext on an EventObserver, casting the argument to
 * LensEvent and returning the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.EventObserver;
import app.lens.LensEvent;
import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class OnNextAdapter4 extends AdaptedFunctionReference2 implements ParamFunction {
    public OnNextAdapter4(EventObserver eventObserver) {
        super(1, eventObserver, EventObserver.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-LensEvent argument fails with ClassCastException; null is passed on.
        LensEvent p12 = (LensEvent)p1;
        ((EventObserver)this.receiver).onNext(p12);
        return UnitValue.INSTANCE;
    }
}
