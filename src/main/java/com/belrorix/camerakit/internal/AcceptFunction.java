/*
 * Adapts a Consumer2 receiver into a one-argument function: invoke casts its argument to Boolean,
 * calls accept with it and returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.function.Consumer2;
import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class AcceptFunction extends FunctionReferenceBase implements ParamFunction {
    public AcceptFunction(Consumer2 consumer) {
        super(1, consumer, Consumer2.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ((Consumer2) this.receiver).accept((Boolean) obj);
        return UnitValue.INSTANCE;
    }
}
