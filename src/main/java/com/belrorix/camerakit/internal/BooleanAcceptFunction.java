/*
 * Function reference that passes its argument to ValueRelay.accept as a Boolean and returns the
 * unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class BooleanAcceptFunction extends FunctionReferenceBase implements ParamFunction {

    @Override 
    public Object invoke(final Object o) {
        ((relay.ValueRelay)this.receiver).accept((Boolean)o);
        return UnitValue.INSTANCE;
    }

    public BooleanAcceptFunction(final relay.ValueRelay rc) {
        // Arity 1, the bound relay, its class, and the referenced method's name and signature.
        super(1, rc, relay.ValueRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }
}
