/*
 * Adapts a consumer's accept method to a one-argument function: the constructor hands the
 * receiver, arity, owning type, method name and signature to the base class, and apply casts the
 * argument, forwards it and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractInternalBase;
import app.lens.ParamFunction;
import app.lens.UnitValue;
import app.lens.ValueConsumer2;

/**
 * Function reference to {@link ValueConsumer2#accept}.
 */
public
final class ConsumerAcceptFunction
    extends FunctionReferenceBase
    implements ParamFunction {

    public
    ConsumerAcceptFunction(ValueConsumer2 reciever) {
        super(1, reciever, ValueConsumer2.class, "accept",
            "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public
    Object apply(Object p1) {
        // Null is not rejected here and is passed on to accept.
        AbstractInternalBase event = (AbstractInternalBase) p1;
        ((ValueConsumer2) this.receiver).accept(event);
        return UnitValue.INSTANCE;
    }
}
