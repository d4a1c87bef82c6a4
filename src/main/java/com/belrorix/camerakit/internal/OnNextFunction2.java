/*
 * Function reference bound to a SerializedEmitter. Each ForwardedEvent it receives, after a null
 * check, is passed to the emitter's onNext, and the unit value is returned.
 */
package com.belrorix.camerakit.internal;

import lens.ForwardedEvent;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import lens.SerializedEmitter;
import app.lens.UnitValue;

public final class OnNextFunction2 extends FunctionReferenceBase implements ParamFunction {

    @Override 
    public Object invoke(final Object o) {
        final ForwardedEvent event = (ForwardedEvent) o;
        // A null event fails here and never reaches the emitter.
        Preconditions6.checkNotNullParameter(event, "p1");
        ((SerializedEmitter) this.receiver).onNext(event);
        return UnitValue.INSTANCE;
    }

    public OnNextFunction2(final SerializedEmitter serializedEmitter) {
        // Bound reference: arity 1, the emitter as receiver, and the name and signature of onNext.
        super(1, serializedEmitter, SerializedEmitter.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }
}
