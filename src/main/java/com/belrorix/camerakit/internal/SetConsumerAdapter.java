/*
 * Exposes a SetConsumer's accept as a one-argument function: it casts the argument to Set, passes
 * it on and returns Unit.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

import consumers.SetConsumer;
import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class SetConsumerAdapter extends AdaptedFunctionReference2 implements ParamFunction {
    public SetConsumerAdapter(SetConsumer delegate) {
        super(1, delegate, SetConsumer.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Set argument fails at this cast before the consumer is reached.
        Set set = (Set) o;
        ((SetConsumer) receiver).accept(set);
        return UnitValue.INSTANCE;
    }
}
