/*
 * Adapts a one-argument function call into onNext on a SerializedSink, passing a Boolean through
 * and returning the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSink;
import app.lens.UnitValue;

public final class BooleanOnNextAdapter extends AdaptedFunctionReference2 implements ParamFunction {
    public BooleanOnNextAdapter(SerializedSink serializedSink) {
        super(1, serializedSink, SerializedSink.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Boolean argument fails here with ClassCastException; null passes the cast but is
        // rejected by the check below.
        Boolean p12 = (Boolean)p1;
        Preconditions6.checkNotNullParameter(p12, "p1");
        ((SerializedSink)this.receiver).onNext(p12);
        return UnitValue.INSTANCE;
    }
}
